package com.miverix.lulu.ui.aty.mutual;

import com.miverix.lulu.ui.utils.ApiRequest;

/**
 * A further page of NewMsgActivity's messages, added under the list.
 */
class MessageLoadCallback extends MessageRefreshCallback {

    MessageLoadCallback(NewMsgActivity activity, ApiRequest request) {
        super(activity, false);
    }
}
