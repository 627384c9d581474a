/*
 * Builds an alert dialog whose content lives in a DialogController: the constructor resolves the
 * theme and creates the controller over the dialog's context and window. onCreate then sets the
 * controller's layout and fills in the title, message, custom view, list and up to three buttons,
 * hiding every panel left empty. onCreate reads the controller's values once, so they must be set
 * before the dialog is first created; after that, only setTitle pushes a change to a shown view.
 * Key presses go first to the controller's scroll view, so a long message can be scrolled before
 * the dialog handles the key.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class CustomAlertDialog extends BaseDialog implements DialogInterface {
    /**
     * Holds everything the dialog shows, plus the views onCreate finds; setTitle and the key
     * handlers read the same object, so the views stay null until onCreate has run.
     */
    public final  DialogController controller;

    public CustomAlertDialog(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // The static theme lookup can run inside the superclass call's arguments; the controller
        // is built only afterwards, because it needs the context and window the superclass sets
        // up.
        super(contextThemeWrapper, resolveDialogTheme(contextThemeWrapper, themeResId));
        this.controller = new DialogController(getContext(), this, getWindow());
    }

    /**
     * Example: an app resource id such as 0x7f0e0123 shifted right by 24 gives 0x7f = 127, so it
     * is returned unchanged; 0 gives 0, so the theme's alertDialogTheme attribute is resolved and
     * its resource id used instead.
     */
    public static int resolveDialogTheme(Context context, int themeResId) {
        // A real resource id has a non-zero package byte; otherwise fall back to the theme attribute
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DialogController dialogController = this.controller;
        // The content view must be set first, because every findViewById below looks inside this
        // layout.
        dialogController.dialog.setContentView(dialogController.layoutResId);
        Window window = dialogController.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View topPanel = parentPanel.findViewById(R.id.topPanel);
        View contentPanel = parentPanel.findViewById(R.id.contentPanel);
        View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        // A ready-made custom view wins over a layout id; the layout is inflated against
        // customPanel only to get fitting layout params, not attached there (false), because it is
        // added to the custom frame below.
        View customView = dialogController.customView;
        Context context = dialogController.context;
        if (customView == null) {
            customView = dialogController.customLayoutId != 0 ? LayoutInflater.from(context).inflate(dialogController.customLayoutId, customPanel, false) : null;
        }
        boolean hasCustomView = customView != null;
        // Keep the soft keyboard away unless the custom view takes text input
        if (!hasCustomView || !DialogController.canTextInput(customView)) {
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // -1 is MATCH_PARENT, so the custom view fills the frame in both directions.
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (dialogController.customViewPadded) {
                frameLayout.setPadding(dialogController.customPaddingLeft, dialogController.customPaddingTop, dialogController.customPaddingRight, dialogController.customPaddingBottom);
            }
            if (dialogController.listView != null) {
                ((WeightedLayoutParams2) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            customPanel.setVisibility(View.GONE);
        }
        // The custom view may carry panels with the same ids; each pair goes through resolvePanel,
        // and the returned group is the one used for the rest of this method.
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        ViewGroup topPanelGroup = DialogController.resolvePanel(customTopPanel, topPanel);
        ViewGroup contentPanelGroup = DialogController.resolvePanel(customContentPanel, contentPanel);
        View buttonPanelView = DialogController.resolvePanel(customButtonPanel, buttonPanel);
        // The scroll view neither takes focus nor joins nested scrolling; key events reach it
        // through onKeyDown and onKeyUp instead.
        dialogController.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        dialogController.scrollView.setFocusable(false);
        dialogController.scrollView.setNestedScrollingEnabled(false);
        // If the resolved content panel has no message view, textView is null and the whole
        // message step is skipped.
        TextView textView = (TextView) contentPanelGroup.findViewById(android.R.id.message);
        dialogController.messageView = textView;
        if (textView != null) {
            CharSequence charSequence = dialogController.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                textView.setVisibility(View.GONE);
                // Without a message, the text view is hidden and removed. A list then replaces the
                // scroll view at the same child index, so it keeps that place in the layout; with
                // no list either, the whole content panel is hidden.
                dialogController.scrollView.removeView(dialogController.messageView);
                if (dialogController.listView != null) {
                    // Put the list where the scroll view was
                    ViewGroup scrollParent = (ViewGroup) dialogController.scrollView.getParent();
                    int scrollIndex = scrollParent.indexOfChild(dialogController.scrollView);
                    scrollParent.removeViewAt(scrollIndex);
                    scrollParent.addView(dialogController.listView, scrollIndex, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    contentPanelGroup.setVisibility(View.GONE);
                }
            }
        }
        // All three buttons share one listener. A button is shown when it has text or an icon, and
        // an empty or null text with a null icon hides it.
        Button button = (Button) buttonPanelView.findViewById(android.R.id.button1);
        dialogController.positiveButton = button;
        DialogButtonListener dialogButtonListener = dialogController.buttonListener;
        button.setOnClickListener(dialogButtonListener);
        boolean positiveTextEmpty = TextUtils.isEmpty(dialogController.positiveButtonText);
        int iconSize = dialogController.buttonIconSize;
        // Bit mask of the visible buttons: 1 positive, 2 negative, 4 neutral
        int visibleButtons;
        if (positiveTextEmpty && dialogController.positiveButtonIcon == null) {
            dialogController.positiveButton.setVisibility(View.GONE);
            visibleButtons = 0;
        } else {
            dialogController.positiveButton.setText(dialogController.positiveButtonText);
            Drawable drawable = dialogController.positiveButtonIcon;
            if (drawable != null) {
                // setCompoundDrawables draws the drawable at its own bounds, so each icon is first
                // sized to an iconSize square.
                drawable.setBounds(0, 0, iconSize, iconSize);
                dialogController.positiveButton.setCompoundDrawables(dialogController.positiveButtonIcon, null, null, null);
            }
            dialogController.positiveButton.setVisibility(View.VISIBLE);
            visibleButtons = 1;
        }
        Button button2 = (Button) buttonPanelView.findViewById(android.R.id.button2);
        dialogController.negativeButton = button2;
        button2.setOnClickListener(dialogButtonListener);
        if (TextUtils.isEmpty(dialogController.negativeButtonText) && dialogController.negativeButtonIcon == null) {
            dialogController.negativeButton.setVisibility(View.GONE);
        } else {
            dialogController.negativeButton.setText(dialogController.negativeButtonText);
            Drawable drawable2 = dialogController.negativeButtonIcon;
            if (drawable2 != null) {
                drawable2.setBounds(0, 0, iconSize, iconSize);
                dialogController.negativeButton.setCompoundDrawables(dialogController.negativeButtonIcon, null, null, null);
            }
            dialogController.negativeButton.setVisibility(View.VISIBLE);
            visibleButtons |= 2;
        }
        Button button3 = (Button) buttonPanelView.findViewById(android.R.id.button3);
        dialogController.neutralButton = button3;
        button3.setOnClickListener(dialogButtonListener);
        if (TextUtils.isEmpty(dialogController.neutralButtonText) && dialogController.neutralButtonIcon == null) {
            dialogController.neutralButton.setVisibility(View.GONE);
        } else {
            dialogController.neutralButton.setText(dialogController.neutralButtonText);
            Drawable drawable3 = dialogController.neutralButtonIcon;
            if (drawable3 != null) {
                drawable3.setBounds(0, 0, iconSize, iconSize);
                dialogController.neutralButton.setCompoundDrawables(dialogController.neutralButtonIcon, null, null, null);
            }
            dialogController.neutralButton.setVisibility(View.VISIBLE);
            // Example: positive and neutral shown, negative hidden, gives 1 | 4 = 5.
            visibleButtons |= 4;
        }
        TypedValue typedValue2 = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue2, true);
        // Centering needs a non-zero theme flag and exactly one visible button; masks 3, 5, 6 and
        // 7 leave the button row as it is. Gravity 1 is CENTER_HORIZONTAL.
        if (typedValue2.data != 0) {
            // Center a single visible button
            if (visibleButtons == 1) {
                View view = dialogController.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                view.setLayoutParams(layoutParams);
            } else if (visibleButtons == 2) {
                View view = dialogController.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                view.setLayoutParams(layoutParams);
            } else if (visibleButtons == 4) {
                View view = dialogController.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                view.setLayoutParams(layoutParams);
            }
        }
        // A mask of 0 means no button has text or icon, so the whole panel goes; this later
        // switches on the no-buttons spacer.
        if (visibleButtons == 0) {
            buttonPanelView.setVisibility(View.GONE);
        }
        // A custom title view is put first in the top panel, full width and wrap height, and
        // replaces the standard title template.
        if (dialogController.customTitleView != null) {
            ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-1, -2);
            topPanelGroup.addView(dialogController.customTitleView, 0, layoutParams2);
            window.findViewById(R.id.title_template).setVisibility(View.GONE);
        } else {
            dialogController.iconView = (ImageView) window.findViewById(android.R.id.icon);
            // The standard title shows only if the text is non-empty and showTitle is set;
            // otherwise title, icon and top panel are all hidden.
            if (TextUtils.isEmpty(dialogController.title) || !dialogController.showTitle) {
                window.findViewById(R.id.title_template).setVisibility(View.GONE);
                dialogController.iconView.setVisibility(View.GONE);
                topPanelGroup.setVisibility(View.GONE);
            } else {
                TextView textView2 = (TextView) window.findViewById(R.id.alertTitle);
                dialogController.titleView = textView2;
                textView2.setText(dialogController.title);
                // An icon resource id wins over an icon drawable; with neither, the title takes
                // over the icon's padding and the icon is hidden.
                int iconId = dialogController.iconId;
                if (iconId != 0) {
                    dialogController.iconView.setImageResource(iconId);
                } else {
                    Drawable drawable4 = dialogController.icon;
                    if (drawable4 != null) {
                        dialogController.iconView.setImageDrawable(drawable4);
                    } else {
                        dialogController.titleView.setPadding(dialogController.iconView.getPaddingLeft(), dialogController.iconView.getPaddingTop(), dialogController.iconView.getPaddingRight(), dialogController.iconView.getPaddingBottom());
                        dialogController.iconView.setVisibility(View.GONE);
                    }
                }
            }
        }
        // 8 is View.GONE. These three flags are read only after all hiding above, and they drive
        // the spacers, the title divider, the list padding and the scroll indicators below.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTopPanel = topPanelGroup != null && topPanelGroup.getVisibility() != 8;
        boolean hasButtonPanel = buttonPanelView.getVisibility() != 8;
        if (!hasButtonPanel) {
            View spacerNoButtons = contentPanelGroup.findViewById(R.id.textSpacerNoButtons);
            if (spacerNoButtons != null) {
                spacerNoButtons.setVisibility(View.VISIBLE);
            }
        }
        if (hasTopPanel) {
            NestedScrollView nestedScrollView = dialogController.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            View titleDivider;
            // The divider under the title appears only if a message or a list follows it.
            if (dialogController.message == null && dialogController.listView == null) {
                titleDivider = null;
            } else {
                titleDivider = topPanelGroup.findViewById(R.id.titleDividerNoCustom);
            }
            if (titleDivider != null) {
                titleDivider.setVisibility(View.VISIBLE);
            }
        } else {
            View spacerNoTitle = contentPanelGroup.findViewById(R.id.textSpacerNoTitle);
            if (spacerNoTitle != null) {
                spacerNoTitle.setVisibility(View.VISIBLE);
            }
        }
        AlertController$RecycleListView alertController$RecycleListView = dialogController.listView;
        // instanceof also rules out null. With no title, the list's top padding becomes
        // mPaddingTopNoTitle; with no buttons, its bottom padding becomes mPaddingBottomNoButtons.
        if (alertController$RecycleListView instanceof AlertController$RecycleListView) {
            if (!hasButtonPanel || !hasTopPanel) {
                alertController$RecycleListView.setPadding(alertController$RecycleListView.getPaddingLeft(),
                        hasTopPanel ? alertController$RecycleListView.getPaddingTop() : alertController$RecycleListView.mPaddingTopNoTitle,
                        alertController$RecycleListView.getPaddingRight(),
                        hasButtonPanel ? alertController$RecycleListView.getPaddingBottom() : alertController$RecycleListView.mPaddingBottomNoButtons);
            }
        }
        // Scroll indicators are set only when there is no custom panel, on the list if there is
        // one, otherwise on the scroll view. Example: a title but no buttons gives 1 | 0 = 1, and
        // 3 covers both bits.
        if (!hasCustomPanel) {
            ViewGroup scrollingContent = dialogController.listView;
            if (scrollingContent == null) {
                scrollingContent = dialogController.scrollView;
            }
            if (scrollingContent != null) {
                // Bit 1 shows the top indicator, bit 2 the bottom one
                int indicators = (hasTopPanel ? 1 : 0) | (hasButtonPanel ? 2 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap map = ViewRegistry.viewMap;
                AppCompatApplication.setScrollIndicators(scrollingContent, indicators, 3);
                // The separate indicator views found in the window are removed from the content
                // panel.
                if (indicatorUp != null) {
                    contentPanelGroup.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanelGroup.removeView(indicatorDown);
                }
            }
        }
        // The adapter is attached last, after the list has its final place and padding; a
        // checkedItem of -1 or below leaves every item unchecked.
        AlertController$RecycleListView adapterListView = dialogController.listView;
        if (adapterListView != null) {
            ListAdapter listAdapter = dialogController.listAdapter;
            if (listAdapter != null) {
                adapterListView.setAdapter(listAdapter);
                int checkedItem = dialogController.checkedItem;
                if (checkedItem > -1) {
                    adapterListView.setItemChecked(checkedItem, true);
                    adapterListView.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The scroll view gets the first chance at each key; only a key it does not use falls
        // through to the default dialog handling.
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(keyCode, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        // The title is stored for onCreate and also pushed to the live title view. titleView stays
        // null before onCreate, and also when onCreate hid the title, so in those cases only the
        // stored value changes.
        super.setTitle(charSequence);
        DialogController dialogController = this.controller;
        dialogController.title = charSequence;
        TextView textView = dialogController.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
