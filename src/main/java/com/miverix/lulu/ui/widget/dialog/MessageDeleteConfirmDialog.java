package com.miverix.lulu.ui.widget.dialog;

/**
 * What a confirm dialog that deletes messages does once confirmed; deleteAll: all messages
 * are deleted (the dialog's button then reads "清空"), else one ("删除").
 */
public abstract class MessageDeleteConfirmDialog implements ConfirmDialog.OnConfirmListener {

    public final boolean deleteAll;

    public MessageDeleteConfirmDialog(boolean deleteAll) {
        this.deleteAll = deleteAll;
    }

    public abstract void onDeleteConfirm();

    @Override
    public void onConfirm() {
        onDeleteConfirm();
    }
}
