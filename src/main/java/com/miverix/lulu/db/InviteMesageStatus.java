/*
 * Eight int codes, 0 to 7, for invitation and request states, compared by value; each constant has
 * a distinct number.
 */
package com.miverix.lulu.db;

public class InviteMesageStatus {
    public static final int BEINVITEED = 0;// 待审核中
    public static final int BEREFUSED = 1;// 已拒绝
    public static final int BEAGREED = 2;
    public static final int BEAPPLYED = 3;
    public static final int AGREED = 4;// 同意成功
    public static final int REFUSED = 5;

    public static final int SYSTEM = 6;
    public static final int OpenTakeTable = 7;

}
