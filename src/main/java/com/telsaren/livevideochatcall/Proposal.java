package com.telsaren.livevideochatcall;

/** The value LockFreeConsensus.createProposal offers for the decision. */
public interface Proposal {}
