/*
 * Event wrapping a single member string, passed to the constructor and replaceable through its
 * setter.
 */
package com.miverix.lulu.event;

public class MemberString {
    String memberString;

    public MemberString(String memberString) {
        this.memberString = memberString;
    }

    public String getMemberString() {
        return memberString;
    }

    public void setMemberString(String memberString) {
        this.memberString = memberString;
    }

}
