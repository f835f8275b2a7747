package com.miverix.lulu.ui.activity.guild;

import com.miverix.lulu.http.model.Member;

import java.util.Comparator;

/**
 * Orders members by index header: the owner and admins ("!") first, then A to Z, "#" last; within
 * a header by pinyin.
 */
class MemberComparator implements Comparator<Member> {

    MemberComparator(MemberListActivity activity) {
    }

    @Override
    public int compare(Member m1, Member m2) {
        int byHeader = rank(m1.getHeader()) - rank(m2.getHeader());
        if (byHeader != 0) {
            return byHeader;
        }
        String p1 = m1.getPinyinElement().pinyin == null ? "" : m1.getPinyinElement().pinyin;
        String p2 = m2.getPinyinElement().pinyin == null ? "" : m2.getPinyinElement().pinyin;
        return p1.compareToIgnoreCase(p2);
    }

    private static int rank(String header) {
        if (header == null || "#".equals(header)) {
            return 100;
        }
        if ("!".equals(header)) {
            return 0;
        }
        return 1 + Character.toUpperCase(header.charAt(0)) - 'A';
    }
}
