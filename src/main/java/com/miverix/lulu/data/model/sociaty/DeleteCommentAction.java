/*
 * Wraps one comment deletion as an Action. The ids are captured at construction, and execute
 * passes them to SociatyCircleManager.DelCircleSociatyComment, returning its result.
 */
package com.miverix.lulu.data.model.sociaty;

import com.obsadex.android.artemis.frame.action.Action;
import com.miverix.lulu.data.manager.sociaty.SociatyCircleManager;

import java.io.Serializable;

public class DeleteCommentAction implements Action {

  private long member_id;
  private long sociaty_id;
  private String circle_id;
  private String comment_id;

  public DeleteCommentAction(long member_id, long sociaty_id, String circle_id, String comment_id) {
    this.member_id = member_id;
    this.sociaty_id = sociaty_id;
    this.circle_id = circle_id;
    this.comment_id = comment_id;
  }

  /**
   * Leaves both ids at 0 and circle_id and comment_id at null, and these are what execute would
   * pass on.
   */
  public DeleteCommentAction() {
  }

  /**
   * Calls the manager and returns its result unchanged. Any exception it throws goes to the
   * caller.
   */
  @Override public Serializable execute() throws Exception {
    return SociatyCircleManager.DelCircleSociatyComment(member_id, sociaty_id, circle_id,
        comment_id);
  }
}
