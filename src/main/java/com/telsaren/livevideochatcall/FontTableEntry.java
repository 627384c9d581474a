package com.telsaren.livevideochatcall;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.emoji2.text.flatbuffer.MetadataList;

/**
 * One emoji of the metadata list held by a MultiRoleTask (kind 8, the emoji metadata repository):
 * entry index of the list, read through the emoji2 flatbuffer classes.
 */
public final class FontTableEntry {

    public final MultiRoleTask repo;
    public final int index;

    public FontTableEntry(MultiRoleTask repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public MetadataItem getMetadata() {
        return ((MetadataList) repo.primary).list(new MetadataItem(), index);
    }

    public int getCodepointsLength() {
        return getMetadata().codepointsLength();
    }

    public int getCodepointAt(int i) {
        return getMetadata().codepoints(i);
    }
}
