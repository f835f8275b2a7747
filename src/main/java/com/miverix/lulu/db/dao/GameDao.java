/*
 * Wraps DBHelper for the game table, using the string game_id rather than the row id as the key
 * for saving, finding and deleting DB_Game rows. parseObject turns a Game bean into a DB_Game that
 * can then be passed to the save methods.
 */
package com.miverix.lulu.db.dao;

import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.miverix.lulu.bean.Game;
import com.miverix.lulu.db.DBHelper;
import com.miverix.lulu.db.model.DB_Game;

import java.util.List;

public class GameDao {
    private DBHelper helper;

    public GameDao(Context context) {
        helper = DBHelper.getInstance(context);
    }

    public void clear() {
        helper.deleteAll(DB_Game.class);
    }

    public void saveOrUpdateObject(DB_Game t) {
        // Rows with a null or empty game_id are skipped. sqlEscapeString quotes the id, so 12
        // becomes game_id='12' and a'b becomes game_id='a''b'.
        if (!TextUtils.isEmpty(t.getGame_id())) {
            String w = "game_id=" + DatabaseUtils.sqlEscapeString(t.getGame_id());
            helper.save(t, w);
        }
    }

    public void deleteGame(DB_Game game) {
        if (game == null || TextUtils.isEmpty(game.getGame_id())) {
            return;
        }
        // Deletes the stored row found by game_id rather than the argument, so the caller's object
        // does not need to carry the row id.
        DB_Game game2 = helper.getModelByWhere(DB_Game.class, "game_id", game.getGame_id());
        if (game2 != null) {
            helper.deleteObj(game2);
        }
    }

    public void saveAll(List<DB_Game> list) {
        helper.saveAll(list);
    }

    public List<DB_Game> findAll() {
        return helper.getObjList(DB_Game.class);
    }

    public DB_Game getModelByWhere(String game_id) {
        return helper.getModelByWhere(DB_Game.class, "game_id", game_id);
    }

    public DB_Game parseObject(Game game) {
        DB_Game result = new DB_Game();
        if (game != null) {
            // Builds the text key from the numeric id, e.g. 42 becomes "42"; a null game yields a
            // DB_Game with every field left at null or 0.
            result.setGame_id(game.getId() + "");
            result.setGame_cname(game.getGame_cname());
            result.setGame_ename(game.getGame_ename());
            result.setGame_log(game.getGame_log());
        }
        return result;
    }
}
