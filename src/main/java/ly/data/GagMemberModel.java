package ly.data;

/**
 * A member who may not speak in the group the float window's chat shows.
 */
public class GagMemberModel {

    private long memberId;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
