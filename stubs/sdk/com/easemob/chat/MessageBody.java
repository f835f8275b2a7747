// Stand-in for the Easemob chat SDK 2.x (com.easemob, not served by any registry): the content of a
// chat message.
package com.easemob.chat;

public abstract class MessageBody {
}
