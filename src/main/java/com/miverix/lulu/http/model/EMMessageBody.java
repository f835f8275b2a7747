package com.miverix.lulu.http.model;

/**
 * A row of the system or friend message list as the server sends it: who it is from
 * (user_id, user_name, avatar), its text, when (create_time, in seconds) and, for a friend
 * request, its state (status: 0 waiting, 1 agreed, 2 refused).
 */
public class EMMessageBody {

    public int id;
    public int user_id;
    public String user_name;
    public String avatar;
    public String message;
    public long create_time;
    public int status;
}
