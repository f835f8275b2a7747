package com.miverix.lulu.ui.aty.sociaty;

/**
 * A further page of SociatyGameEditActivity's games, added under the list.
 */
class BirthClickListener extends SignClickListener {

    BirthClickListener(SociatyGameEditActivity activity) {
        super(activity, false);
    }
}
