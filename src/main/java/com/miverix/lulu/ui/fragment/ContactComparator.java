package com.miverix.lulu.ui.fragment;

import com.prinetra.im.db.entity.UserEntity;

import java.util.Comparator;

/**
 * Contacts in the order of their names' pinyin, ignoring case; names whose pinyin starts with no
 * letter go last.
 */
class ContactComparator implements Comparator<UserEntity> {

    private final ContactFragment fragment;

    ContactComparator(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(UserEntity lhs, UserEntity rhs) {
        String left = lhs.getPinyinElement().pinyin == null ? "" : lhs.getPinyinElement().pinyin;
        String right = rhs.getPinyinElement().pinyin == null ? "" : rhs.getPinyinElement().pinyin;
        boolean leftLetter = left.length() > 0 && Character.isLetter(left.charAt(0));
        boolean rightLetter = right.length() > 0 && Character.isLetter(right.charAt(0));
        if (leftLetter != rightLetter) {
            return leftLetter ? -1 : 1;
        }
        return left.compareToIgnoreCase(right);
    }
}
