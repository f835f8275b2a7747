/*
 * Wraps the server's guild ("sociaty") remote methods, plus a game-name search and a timestamp
 * call, as synchronous calls that return typed response objects. Each request builds form
 * name-value pairs and posts them under a dotted method name through the inherited PostURLNew. On
 * the success status it parses the reply JSON into its response class and then, where entities are
 * expected, parses that object's data string into them. Other statuses copy LULU_NET_ERROR and the
 * transport message onto the response, and exceptions mark the ResultBase with SERVER_ERROR_CODE.
 * The ResultBase is attached last, and the current member id comes from the GlobalData singleton.
 */
package com.miverix.lulu.net;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.SociatyMemberLevel;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.entities.Guild;
import com.miverix.lulu.entities.GuildApplyGift;
import com.miverix.lulu.entities.Member;
import com.miverix.lulu.entities.MemberLevel;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.UserGroup;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGift;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseGuildApplyGift;
import com.miverix.lulu.entities.httpresult.ResponseGuildGift;
import com.miverix.lulu.entities.httpresult.ResponseMember;
import com.miverix.lulu.entities.httpresult.ResponseMemberLevel;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.entities.httpresult.ResponseUserGroup;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.widget.LuluLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * PostURLNew, LULU_NET_ERROR and insertFilter come from MainHttpClient. No constructor is declared
 * here, so creating an instance only runs the superclass no-argument constructor.
 */
public class GuildHttpClient extends MainHttpClient {

	/** 根据 type,condition获取工会列表 */
	public ResponseGuild searchSociatyByType(String type, String condition,
			int limit, int offset) {

		List<NameValuePair> param = new ArrayList<NameValuePair>();

		// Starts as an empty ResponseGuild so the transport-failure path still has an object to
		// carry the error. On success it is replaced by the parsed reply.
		ResponseGuild responseBase = new ResponseGuild();
		param.add(new BasicNameValuePair("type", type));
		param.add(new BasicNameValuePair("condition", condition));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		// The member id is read from GlobalData rather than taken from the caller, so this request
		// is always made as the logged-in member.
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		// PostURLNew returns at once with a status code, the raw JSON text and any exception
		// message. Nothing is parsed until the status is checked.
		ResultBase result = PostURLNew("sociaty.seachSociatyByType", param);

		try {
			// Only SUCCEE_CODE leads to parsing. Any other status leaves guildList unset, so
			// callers must check the error fields before reading the list.
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Two-stage parse: first the envelope, then its data field, which holds the guild
				// array as a JSON string.
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
				List<Guild> list = JSON.parseArray(responseBase.getData(),
						Guild.class);
				// An explicit Iterator is used because removing elements while a for-each loop
				// walks an ArrayList throws ConcurrentModificationException. iterator.remove() is
				// the supported way to drop the current element.
				Iterator<Guild> iterator = list.iterator();
				while (iterator.hasNext()) {
					Guild g = iterator.next();
					// An entry is dropped only when both hold: its count parses to 0 and its
					// sociaty_id is null or empty. For example, count "0" with id "" is removed,
					// count "0" with id "12" is kept, and count "3" with id "" is kept. A null or
					// non-numeric count makes Integer.valueOf throw, which ends in the catch with
					// guildList never set.
					if (Integer.valueOf(g.getSociaty_count()) == 0
							&& TextUtils.isEmpty(g.getSociaty_id())) {
						iterator.remove();
					}
				}
				// Callers receive the filtered list, so paging by limit and offset can yield fewer
				// entries than limit.
				responseBase.setGuildList(list);
			} else {
				// The envelope was never parsed on this path, so the error code is the local
				// LULU_NET_ERROR constant and the message is the transport's own text.
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			// Parse failures are reported through the ResultBase status, not through errorCode. If
			// the exception came after the envelope was parsed, responseBase already holds that
			// envelope; otherwise it is still the empty instance.
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		// Placed after the try so the ResultBase is present on all three outcomes: success,
		// transport failure and parse failure.
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据工会id读取记录 */
	public ResponseGuild getInfoBySociatyId(String sociaty_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGuild responseBase = new ResponseGuild();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// Looks up one guild, so no paging parameters and no member id are sent.
		ResultBase result = PostURLNew("sociaty.getInfoBySociatyId", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
				// data holds a single guild object here, so parseObject is used rather than
				// parseArray, and the result goes to the guild field, not guildList.
				responseBase.setGuild(JSON.parseObject(responseBase.getData(),
						Guild.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 加入工会 */
	public ResponseBase joinSociaty(String member_id, String sociaty_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("member_id", member_id));

		// No entity is read from data, so callers learn the outcome from the envelope fields and
		// the attached ResultBase.
		ResultBase result = PostURLNew("sociaty.joinSociaty", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The reply is parsed as ResponseGuild, a subtype of ResponseBase. Callers get
				// only the base view unless they cast.
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 离开工会 */
	public ResponseBase leaveSociaty(String member_id, String sociaty_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));

		// Same flow as joinSociaty; only the remote method name differs. The pairs are added in
		// the opposite order, but each is still sent under its own field name.
		ResultBase result = PostURLNew("sociaty.leaveSociaty", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 解散工会 */
	public ResponseBase destroySociaty(String member_id, String sociaty_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();

		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));

		// Sends both the acting member and the guild id; the server side decides whether this
		// member may dissolve the guild.
		ResultBase result = PostURLNew("sociaty.destroySociaty", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Logs the raw reply under this class's name before parsing, so the text is
				// recorded even when the parse that follows throws.
				LuluLog.i(getClass().getName(), result.getJosnData());
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();

		}

		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 创建工会 */
	public ResponseBase createSociaty(Guild model, String group_server_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();

		// The model's owner id is sent as member_id, so the owner recorded in the model is the
		// member creating the guild.
		param.add(new BasicNameValuePair("member_id", model.getSociaty_owner()));
		param.add(new BasicNameValuePair("sociaty_name", model.getSociaty_name()));
		param.add(new BasicNameValuePair("sociaty_game", model.getSociaty_game()));
		param.add(new BasicNameValuePair("sociaty_image", model.getSociaty_image()));
		// The model's notice is not read; the existing note covers the empty default.
		param.add(new BasicNameValuePair("sociaty_notice", "")); // 默认为空给“”
		param.add(new BasicNameValuePair("sociaty_desc", model.getSociaty_desc()));
		// group_server_id comes from the caller, not from the model.
		param.add(new BasicNameValuePair("group_server_id", group_server_id));
		// group_check and sociaty_verify are always sent as "1", whatever the model holds. The
		// model's verify value is not consulted here, unlike in updateInfo.
		param.add(new BasicNameValuePair("group_check", "1"));
		param.add(new BasicNameValuePair("sociaty_verify", "1"));
		

		// Only the envelope is parsed on success. No new guild id is extracted, so a caller
		// needing it must read it from the envelope's own fields.
		ResultBase result = PostURLNew("sociaty.createSociaty", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 关注游戏 */
	public ResponseBase addFocusGame(String member_id, String sociaty_id,
			String game_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();

		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("game_id", game_id));

		// Links a game to a guild on behalf of a member. The reply is handled exactly like
		// joinSociaty, with no entity parsed from data.
		ResultBase result = PostURLNew("sociaty.addFocusGame", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);

		return responseBase;
	}

	/** 取消关注游戏 */
	public ResponseBase cancelFocusGame(String member_id, String sociaty_id,
			String game_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();

		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("game_id", game_id));

		// Mirror of addFocusGame: only the remote name differs, so parameter changes made to one
		// usually belong in the other.
		ResultBase result = PostURLNew("sociaty.cancelFocusGame", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);

		return responseBase;
	}

	/** 修改工会 */
	public ResponseBase updateInfo(Guild model) {
		ResponseBase responseBase = new ResponseBase();

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Every editable field is sent from the model, so a partial update still needs the
		// unchanged values filled in. A null getter value is passed as a pair with a null value
		// rather than being left out.
		param.add(new BasicNameValuePair("sociaty_id", model.getSociaty_id()));
		param.add(new BasicNameValuePair("sociaty_name", model.getSociaty_name()));
		param.add(new BasicNameValuePair("sociaty_image", model.getSociaty_image()));
		param.add(new BasicNameValuePair("sociaty_notice", model.getSociaty_notice()));
		param.add(new BasicNameValuePair("sociaty_rank", model.getSociaty_rank()));
		param.add(new BasicNameValuePair("sociaty_desc", model.getSociaty_desc()));
		param.add(new BasicNameValuePair("sociaty_verify", model.getSociaty_verify()));
		param.add(new BasicNameValuePair("sociaty_banner", model.getSociaty_banner()));

		// sociaty_owner is sent only when it differs from the logged-in member, and
		// TextUtils.equals treats two nulls as equal. For example, owner "42" with current member
		// "42" sends no owner field, while owner "57" sends sociaty_owner=57.
		if (!TextUtils.equals(model.getSociaty_owner(), GlobalData.getInstance().getMemberId()))
			param.add(new BasicNameValuePair("sociaty_owner", model
					.getSociaty_owner()));

		ResultBase result = PostURLNew("sociaty.updateInfo", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The marker below is recorded only after the envelope parse succeeds. If parsing
				// throws, insertFilter never runs for this guild id.
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
				// 操作成功 记录更新标记
				insertFilter(
						"sociaty",
						model.getSociaty_id());
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 热门工会 */
	public ResponseGuild hotSociaty(int limit, int offset) {

		// Paged list: limit and offset are sent as decimal strings, for example 20 and 40 become
		// "20" and "40".
		ResponseGuild responseBase = new ResponseGuild();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		// Unlike searchSociatyByType, nothing is filtered from this list, so every guild in data
		// reaches the caller.
		ResultBase result = PostURLNew("sociaty.hotSociaty", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
				responseBase.setGuildList(JSON.parseArray(
						responseBase.getData(), Guild.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 新上线工会 */
	public ResponseGuild newSociaty(int limit, int offset) {

		ResponseGuild responseBase = new ResponseGuild();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));

		// Same request shape and parsing as hotSociaty; only the remote method name differs.
		ResultBase result = PostURLNew("sociaty.newSociaty", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);

				// data is parsed as a guild array into guildList. A data value that is not an
				// array ends in the catch.
				responseBase.setGuildList(JSON.parseArray(
						responseBase.getData(), Guild.class));

			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}

		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 富豪工会 */
	public ResponseGuild getRichSociaty(int limit, int offset) {
		ResponseGuild responseBase = new ResponseGuild();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		// Same request shape as hotSociaty and newSociaty, paged and sent as the logged-in member.
		ResultBase result = PostURLNew("sociaty.getRichSociaty", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);
				responseBase.setGuildList(JSON.parseArray(
						responseBase.getData(), Guild.class));

			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据工会id读取游戏id */
	public ResponseGame getGameIdBySociatyId(String sociaty_id) {
		ResponseGame responseBase = new ResponseGame();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// Only the guild id is sent, with no paging and no member id.
		ResultBase result = PostURLNew("sociaty.getGameIdBySociatyId", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGame.class);
				// Although one guild id is sent, data is parsed as an array, so the response
				// carries a game list rather than a single game.
				responseBase.setGameList(JSON.parseArray(
						responseBase.getData(), Game.class));

			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 关键词搜索游戏 */
	public ResponseGame getGameInfoByGameName(String game_cname, int count,
			int index) {

		ResponseGame responseBase = new ResponseGame();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("game_cname", game_cname));
		// The caller's count and index map to the server's limit and offset fields.
		param.add(new BasicNameValuePair("limit", String.valueOf(count)));
		param.add(new BasicNameValuePair("offset", String.valueOf(index)));
		// BID carries the channel id from LuluApplication. This is the only request in the class
		// that sends it.
		param.add(new BasicNameValuePair("BID", LuluApplication.getInstance()
				.getChannelId()));

		// The only call here under the hall prefix; every other request uses sociaty, except the
		// timestamp call, which uses common.
		ResultBase result = PostURLNew("hall.getGameInfoByGameName", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGame.class);
				responseBase.setGameList(JSON.parseArray(
						responseBase.getData(), Game.class));

				// 移除第一个 game_id 为 -1 的项
				List<Game> list = responseBase.getGameList();
				// At most one entry is removed. The break right after list.remove keeps the
				// for-each from stepping on and throwing ConcurrentModificationException. For
				// example, ids ["-1","7","-1"] become ["7","-1"].
				for (Game game : list) {
					// A game with a null id throws here and ends in the catch, after the game list
					// has already been set on the response.
					if (game.getGame_id().equals("-1")) {
						list.remove(game);
						break;
					}
				}
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据帐号读取工会 */
	public ResponseGuild getSociatyIdByMemberId(String member_id,
			String... limits) {
		ResponseGuild responseBase = new ResponseGuild();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		// member_id is already a String, so this resolves to String.valueOf(Object), which turns a
		// null id into the text "null" rather than a missing value.
		param.add(new BasicNameValuePair("member_id", String.valueOf(member_id)));
		// Paging is optional: limit and offset are sent only when at least two varargs are given,
		// taken as limits[0] and limits[1]. A single value is dropped and extra values are
		// ignored. Calling with no varargs passes an empty array, not null.
		if (limits != null && limits.length >= 2) {
			param.add(new BasicNameValuePair("limit", limits[0]));
			param.add(new BasicNameValuePair("offset", limits[1]));
		}
		ResultBase result = PostURLNew("sociaty.getSociatyIdByMemberId", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuild.class);

				// data is parsed as a guild array, so a member in several guilds gets one entry
				// per guild in guildList.
				responseBase.setGuildList(JSON.parseArray(
						responseBase.getData(), Guild.class));

			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 工会签到 */
	public ResponseBase doSignByMemberId(String member_id, String sociaty_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();

		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));

		// Sign-in for one member in one guild. Both ids come from the caller; neither is read from
		// GlobalData.
		ResultBase result = PostURLNew("sociaty.doSignByMemberId", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Parsed as plain ResponseBase, not ResponseGuild as in the other guild actions.
				// Callers read the outcome from the envelope.
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/**
	 * 获取工会贴子
	 */
	public ResponsePost getSociatyPost(String sociaty_id, int limit, int offset) {
		ResponsePost responseBase = new ResponsePost();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		// Paged post list for one guild. No member id is sent, so the request does not depend on
		// who is logged in.
		ResultBase result = PostURLNew("sociaty.getSociatyPost", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponsePost.class);

				// data is parsed as an array of Post entities into postList.
				responseBase.setPostList(JSON.parseArray(
						responseBase.getData(), Post.class));

			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据工会id读取所有工会成员 */
	public ResponseMember getMemberIdBySociatyId(String sociaty_id) {
		ResponseMember responseBase = new ResponseMember();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// No limit or offset is sent, so every member the server returns arrives in one reply.
		ResultBase result = PostURLNew("sociaty.getMemberIdBySociatyId", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseMember.class);
				// Members are parsed from data into listMember, which stays unset on every failure
				// path.
				responseBase.setListMember(JSON.parseArray(
						responseBase.getData(), Member.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据工会id、分组id、游戏、服务器id读取分组 */
	public ResponseUserGroup getGroupByCondition(String sociaty_id,
			String group_id, String group_sociaty_game, String group_server_id) {
		ResponseUserGroup responseBase = new ResponseUserGroup();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("group_id", group_id));
		param.add(new BasicNameValuePair("group_sociaty_game",
				group_sociaty_game));
		param.add(new BasicNameValuePair("group_server_id", group_server_id));
		// All four filters are always added, including any that are null. Narrowing the query
		// means passing values, not leaving arguments out.
		ResultBase result = PostURLNew("sociaty.getGroupByCondition", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseUserGroup.class);
				// Groups are parsed as an array into listUserGroup.
				responseBase.setListUserGroup(JSON.parseArray(
						responseBase.getData(), UserGroup.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 根据工会服务器id读取服务器信息 */
	public ResponseUserGroup getGroupInfoByServerId(List<String> groupids) {
		ResponseUserGroup responseBase = new ResponseUserGroup();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// The ids are joined with commas into a single field, so ["3","8"] becomes "3,8".
		// StringUtils.join returns null for a null list and "" for an empty one.
		param.add(new BasicNameValuePair("group_server_id", StringUtils.join(
				groupids, ",")));
		ResultBase result = PostURLNew("sociaty.getGroupInfo", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseUserGroup.class);
				// data is read as one UserGroup object with parseObject and stored on the single
				// userGroup field.
				responseBase.setUserGroup(JSON.parseObject(
						responseBase.getData(), UserGroup.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 审核通过工会 */
	public ResponseBase passVerifySociaty(String member_id, String sociaty_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// Approval request sent with the acting member's id; only the envelope is parsed back.
		ResultBase result = PostURLNew("sociaty.passVerifySociaty", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 设置角色 */
	public ResponseBase setMemberLevel(String sociaty_id, String member_id,
			SociatyMemberLevel level) {
		ResponseBase responseBase = new ResponseBase();
		// The capacity of 4 matches the four pairs added below and is only a sizing hint for the
		// list.
		List<NameValuePair> params = new ArrayList<NameValuePair>(4);
		params.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// owner_id is always the logged-in member and is separate from member_id, which names the
		// member whose level changes.
		params.add(new BasicNameValuePair("owner_id", GlobalData.getInstance()
				.getMemberId()));
		params.add(new BasicNameValuePair("member_id", member_id));
		// The level is sent as the enum constant's ordinal, so reordering or inserting constants
		// in SociatyMemberLevel changes the number the server receives. For example, the third
		// declared constant is sent as "2".
		params.add(new BasicNameValuePair("member_level", String.valueOf(level
				.ordinal())));

		ResultBase result = PostURLNew("sociaty.setMemberLevel", params);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		// The ResultBase is attached here, and the same holds for setPostTop, setPostUnTop and
		// deletePost. Callers of these can see the SERVER_ERROR_CODE set in the catch.
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 帖子置顶 */
	public ResponseBase setPostTop(String sociaty_id, String member_id,
			String post_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		params.add(new BasicNameValuePair("member_id", member_id));
		params.add(new BasicNameValuePair("post_id", post_id));

		// Pins a post; the guild, acting member and post ids all come from the caller.
		ResultBase result = PostURLNew("sociaty.setPostTop", params);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 取消置顶 */
	public ResponseBase setPostUnTop(String sociaty_id,
			String member_id, String post_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		params.add(new BasicNameValuePair("member_id", member_id));
		params.add(new BasicNameValuePair("post_id", post_id));

		// The remote name is setPostNoTop while the Java method is setPostUnTop, so a search for
		// one name will not find the other.
		ResultBase result = PostURLNew("sociaty.setPostNoTop", params);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 删除贴子 */
	public ResponseBase deletePost(String sociaty_id, String member_id,
			String post_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> params = new ArrayList<NameValuePair>(4);
		params.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		params.add(new BasicNameValuePair("member_id", member_id));
		params.add(new BasicNameValuePair("post_id", post_id));

		// Deletes one post; as with pinning, no entity is parsed back and the outcome is read from
		// the envelope.
		ResultBase result = PostURLNew("sociaty.deletePost", params);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 读取置顶贴子 */
	public ResponsePost getTopPost(String sociaty_id) {
		ResponsePost responseBase = new ResponsePost();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));

		// No paging is sent. data is parsed as a list of posts, so callers handle zero, one or
		// several pinned posts the same way.
		ResultBase result = PostURLNew("sociaty.getTopPost", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponsePost.class);

				responseBase.setPostList(JSON.parseArray(
						responseBase.getData(), Post.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 读取工会礼包领取状态 */
	public ResponseGuildApplyGift getSociatyGiftStatus(String sociaty_id) {
		ResponseGuildApplyGift responseBase = new ResponseGuildApplyGift();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// The status is asked for the logged-in member from GlobalData, not for a caller-given
		// member.
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		ResultBase result = PostURLNew("sociaty.getSociatyGiftStatus", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGuildApplyGift.class);
				// data is parsed as an array of GuildApplyGift entries into the response's list.
				responseBase.setList(JSON.parseArray(responseBase.getData(),
						GuildApplyGift.class));
				LuluLog.i("time", "TEST");
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 申请工会礼包 */
	public ResponseBase postSociatyGift(String sociaty_id, String game_ids) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		// game_ids is sent unchanged under the singular game_id field. This method does no
		// splitting or joining of ids.
		param.add(new BasicNameValuePair("game_id", game_ids));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		ResultBase result = PostURLNew("sociaty.postSociatyGift", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;

	}

	/** 读取公会礼包 */
	public ResponseGift getSociatyGift(String sociaty_id) {
		ResponseGift responseBase = new ResponseGift();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		// Gift list for one guild as seen by the logged-in member.
		ResultBase result = PostURLNew("sociaty.getSociatyGift", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGift.class);

				// data is parsed as an array of Gift entities into giftList.
				responseBase.setGiftList(JSON.parseArray(
						responseBase.getData(), Gift.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 公会领取礼包 */
	public ResponseBase drawSociatyGift(String sociaty_id, String gift_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		// Claims one gift for the logged-in member; only the envelope is parsed back.
		param.add(new BasicNameValuePair("gift_id", gift_id));
		ResultBase result = PostURLNew("sociaty.drawSociatyGift", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** 工会游戏列表 */
	public ResponseGame getGuildGame(String sociaty_id, int limit, int offset) {
		ResponseGame responseGame = new ResponseGame();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		// Paged game list for a guild under the remote name getGameBySociatyId, sent as the
		// logged-in member.
		ResultBase result = PostURLNew("sociaty.getGameBySociatyId", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseGame = new ResponseGuildGift();
				// Parsed as ResponseGuildGift, a subtype of ResponseGame, but returned through the
				// ResponseGame type, so callers see only the ResponseGame members unless they
				// cast.
				responseGame = JSON.parseObject(result.getJosnData(),
						ResponseGuildGift.class);
				// Games come from data as an array into gameList, as in getGameIdBySociatyId.
				responseGame.setGameList(JSON.parseArray(
						responseGame.getData(), Game.class));
			} else {
				responseGame.setErrorCode(LULU_NET_ERROR);
				responseGame.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseGame.setResultBase(result);
		return responseGame;
	}

	/** 工会游戏礼包 */
	public ResponseGift getGuildGameGift(String sociatyId, String gameId,
			int limit, int offset) {
		ResponseGift responseGift = new ResponseGift();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		param.add(new BasicNameValuePair("sociaty_id", sociatyId));
		param.add(new BasicNameValuePair("game_id", gameId));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		// Paged gifts filtered by both guild and game, sent as the logged-in member.
		ResultBase result = PostURLNew("sociaty.getGameGift", param);

		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseGift = new ResponseGift();
				responseGift = JSON.parseObject(result.getJosnData(),
						ResponseGift.class);
				responseGift.setGiftList(JSON.parseArray(
						responseGift.getData(), Gift.class));
				// Logs each gift name at debug level. The loop runs inside the try, so an
				// exception here still marks the ResultBase with SERVER_ERROR_CODE although
				// giftList is already set.
				for (int i = 0; i < responseGift.getGiftList().size(); i++) {
					Log.d("Tag", responseGift.getGiftList().get(i)
							.getGift_name());
				}
			} else {
				responseGift.setErrorCode(LULU_NET_ERROR);
				responseGift.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseGift.setResultBase(result);
		return responseGift;
	}

	/**
	 * 查询签到记录
	 */
	public ResponseBase getSignByMemberId(String sociaty_id) {
		// Shortcut for the logged-in member. It passes a null sign_time, which the overload leaves
		// out of the request.
		return getSignByMemberId(GlobalData.getInstance().getMemberId(),
				sociaty_id, null);
	}

	/**
	 * Full form of the sign-in record query: member and guild are always sent, and sign_time only
	 * when given.
	 */
	public ResponseBase getSignByMemberId(String member_id, String sociaty_id,
			String sign_time) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));

		param.add(new BasicNameValuePair("member_id", member_id));

		// sign_time is optional: null or "" omits the field entirely instead of sending an empty
		// value.
		if (!TextUtils.isEmpty(sign_time)) {
			param.add(new BasicNameValuePair("sign_time", sign_time));
		}
		// The local is named resultBase here rather than result; the flow is otherwise the same as
		// the other methods.
		ResultBase resultBase = PostURLNew("sociaty.getSignByMemberId", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Only the envelope is parsed. Any record details stay in its data string for the
				// caller to read.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/** 读取对应工会的角色 */
	public ResponseMemberLevel getSociatyMember(String sociaty_id,
			String member_id) {
		ResponseMemberLevel responseBase = new ResponseMemberLevel();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("sociaty_id", sociaty_id));
		param.add(new BasicNameValuePair("member_id", member_id));
		// Looks up one member's role in one guild; both ids come from the caller.
		ResultBase result = PostURLNew("sociaty.getSociatyMember", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {

				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseMemberLevel.class);
				// data holds a single MemberLevel object, so parseObject is used and the result
				// goes to memberLevel.
				responseBase.setMemberLevel(JSON.parseObject(
						responseBase.getData(), MemberLevel.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/**
	 * 读取游戏信息
	 */
	public ResponseGame getGameByCname(String game_cname) {
		ResponseGame responseBase = new ResponseGame();
		List<NameValuePair> param = new ArrayList<NameValuePair>();

		param.add(new BasicNameValuePair("game_cname", game_cname));
		// Single-game lookup by name under the sociaty prefix, unlike the paged hall search in
		// getGameInfoByGameName.
		ResultBase result = PostURLNew("sociaty.getGameByCname", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseGame.class);
				// data is read as one Game into the game field rather than into gameList.
				responseBase.setGame(JSON.parseObject(responseBase.getData(),
						Game.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}

	/** The server's clock: data holds the current time in seconds. */
	public ResponseBase getTimestamp() {
		ResponseBase responseBase = new ResponseBase();
		// The remote method takes no parameters, and an empty list is passed rather than null.
		ResultBase result = PostURLNew("common.getTimestamp", new ArrayList<NameValuePair>());
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Only the envelope is parsed, so callers read the value from its data string
				// themselves.
				responseBase = JSON.parseObject(result.getJosnData(), ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(result.getExceptionMsg());
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			// This catch records only the prefix and the exception message, without the extra text
			// the other methods append after the message.
			result.setExceptionMsg("JSON解析错误" + e.getMessage());
			e.printStackTrace();
		}
		// As elsewhere, the ResultBase is attached on every outcome, so a caller checks its status
		// before trusting the envelope.
		responseBase.setResultBase(result);
		return responseBase;
	}
}
