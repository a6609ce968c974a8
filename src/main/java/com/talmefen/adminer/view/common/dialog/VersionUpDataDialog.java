/*
 * An alert dialog announcing a newer version: initData fills the title, message and positive
 * button from a Version, and the button passes that Version to a listener set beforehand.
 */
package com.talmefen.adminer.view.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.talmefen.adminer.mode.bean.Version;

/**
 * Tells of a newer version; its button starts the update.
 */
public class VersionUpDataDialog extends AlertDialog {

    public interface DialogClickListener {
        void startUpDate(Version version);
    }

    private DialogClickListener dialogClickListener;

    public VersionUpDataDialog(Context context) {
        super(context);
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void initData(Version version) {
        setTitle("发现新版本 " + version.getVersion_name());
        setMessage(version.getContent());
        // The listener is read only when the button is pressed, so setDialogClickListener must
        // have been called by then.
        setButton(BUTTON_POSITIVE, "立即更新", (dialog, which) -> dialogClickListener.startUpDate(version));
    }
}
