/*
 * Wraps the server's hall and sociaty calls as synchronous methods that each turn one request into
 * a typed response object. Every method builds a list of name/value form fields and hands it, with
 * a dotted call name, to the inherited PostURLNew. It then checks the returned ResultBase against
 * the success code. On success the whole JSON body is parsed with fastjson into a response class,
 * and most methods parse that response's data string again into an entity or an entity list. A
 * failed status or a parse error is marked on the response or on the ResultBase, and the
 * ResultBase is attached before returning. The class declares no fields of its own; the only
 * outside state it reads is the channel id from LuluApplication and the member id from GlobalData.
 */
package com.miverix.lulu.net;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.GameAct;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.entities.Hall;
import com.miverix.lulu.entities.HallLink;
import com.miverix.lulu.entities.MemberGame;
import com.miverix.lulu.entities.NewsEntity;
import com.miverix.lulu.entities.Official;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.PostReturn;
import com.miverix.lulu.entities.Server;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResponseGameAct;
import com.miverix.lulu.entities.httpresult.ResponseGameOrPost;
import com.miverix.lulu.entities.httpresult.ResponseGift;
import com.miverix.lulu.entities.httpresult.ResponseGuild;
import com.miverix.lulu.entities.httpresult.ResponseHallLink;
import com.miverix.lulu.entities.httpresult.ResponseMemberGame;
import com.miverix.lulu.entities.httpresult.ResponseNewsEntity;
import com.miverix.lulu.entities.httpresult.ResponseOfficial;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.entities.httpresult.ResponseServer;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.GlobalData;
import com.miverix.lulu.util.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Relies on MainHttpClient for PostURLNew and the LULU_NET_ERROR code. Each public method here is
 * one server call and can be made in any order, since none reads anything another one writes.
 */
public class HallHttpClient extends MainHttpClient {
	/**
	 * 获取游戏公会成员和公会数量
	 * 
	 * @param game_id
	 *            游戏ID
	 * @return
	 */
	public ResponseBase getSociatyNumByGameId(String game_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// Starts as an empty response so the failure branch has an object to mark; on success it
		// is replaced by the parsed one.
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("game_id", game_id));
		// PostURLNew takes the server call name and the form fields and returns a ResultBase, read
		// here for its status code, the raw JSON body (getJosnData) and its exception text.
		ResultBase resultBase = PostURLNew("hall.getSociatyNumByGameId",
				param);
		try {
			// Only an exact match with SUCCEE_CODE counts as success; any other code skips parsing
			// and copies the ResultBase's exception text into the response under LULU_NET_ERROR.
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The body is parsed as ResponseGuild, which the assignment requires to be a
				// ResponseBase; its data field is left as raw text for the caller to read.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			// A parse failure is recorded only on the ResultBase, whose status becomes
			// SERVER_ERROR_CODE. The response's own error code is not touched, so callers have to
			// look at the attached ResultBase to see the failure.
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		// Done after both branches and after the catch, so the transport status travels with the
		// response whichever path was taken.
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * 获取公会游戏成员总数
	 * @param game_id
	 * @return
	 */
	public ResponseBase getMemberNumByGameId(String game_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("game_id", game_id));
		ResultBase resultBase = PostURLNew("hall.getMemberNumByGameId",
				param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
				// The data field is read as an Integer and written back as its decimal text, so a
				// count of 12 comes out as the string "12". If this parse throws, the catch runs
				// with responseBase already holding the parsed envelope.
				Integer count = JSON.parseObject(responseBase.getData(), Integer.class);
				responseBase.setData(String.valueOf(count));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 *搜索游戏
	 * @param game_cname
	 * @param limit offset
	 * @return
	 */
	public ResponseBase getGameInfoByGameName(String game_cname,String limit,String offset) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("game_cname", game_cname));
		// limit and offset are passed through as the given strings; this method does no range or
		// number checks on them.
		param.add(new BasicNameValuePair("limit", limit));
		param.add(new BasicNameValuePair("offset", offset));
		// The channel id from the application singleton is sent under the key BID together with
		// the search name and paging values.
		param.add(new BasicNameValuePair("BID", LuluApplication.getInstance()
				.getChannelId()));
		ResultBase resultBase = PostURLNew("hall.getGameInfoByGameName", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The search result stays as raw data text on the parsed response; no game list is
				// built here, unlike getHotGame.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * 发布游戏吧帖子
	 * 
	 * @return
	 */
	public ResponseBase doPost(Post model){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		// model must not be null. Each getter is called before the try, so a null model throws out
		// of the method instead of being reported through the ResultBase.
		param.add(new BasicNameValuePair("post_author_id",model.getPost_author_id()));
		param.add(new BasicNameValuePair("post_title", model.getPost_title()));
		param.add(new BasicNameValuePair("post_content", model.getPost_content()));
		param.add(new BasicNameValuePair("post_sociaty_id", model.getPost_sociaty_id()));
		param.add(new BasicNameValuePair("post_game_id", model.getPost_game_id()));
		param.add(new BasicNameValuePair("post_image", model.getPost_image()));
		param.add(new BasicNameValuePair("post_type", model.getPost_type()));
		// The seven post fields go to hall.doPost, and the reply is read only as a status envelope
		// with raw data.
		ResultBase resultBase = PostURLNew("hall.doPost", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 帖子评论（帖子回复）
	 * 
	 * @return
	 */
	public ResponseBase doPostReturn(PostReturn model){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		// As in doPost, the five reply fields are read before the try, so a null model throws to
		// the caller.
		param.add(new BasicNameValuePair("return_post_id",model.getReturn_post_id()));
		param.add(new BasicNameValuePair("return_member_id", model.getReturn_member_id()));
		param.add(new BasicNameValuePair("return_content", model.getReturn_content()));
		param.add(new BasicNameValuePair("return_parent", model.getReturn_parent()));
		param.add(new BasicNameValuePair("return_returned_member", model.getReturn_returned_member()));
		// The reply is parsed as a ResponseGuild envelope, and its data is left unparsed.
		ResultBase resultBase = PostURLNew("hall.doPostReturn", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	/**
	 * 获取帖子回复数量
	 * @param post_id
	 * @return
	 */
	public ResponseBase getReturnCountByPostId(String post_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("post_id", post_id));
		ResultBase resultBase = PostURLNew("hall.getReturnCountByPostId", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// Unlike getMemberNumByGameId, the count stays in the data field exactly as the
				// server sent it, with no Integer round-trip.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 获取游戏吧大厅帖子
	 * @return
	 */
	public ResponseGameOrPost getHallPost() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGameOrPost responseBase = new ResponseGameOrPost();
		// An empty field list is sent, so this call carries no parameters.
		ResultBase resultBase = PostURLNew("hall.getHallPost", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponseGameOrPost.class);
				// Parses data into Hall entries. A null or empty result is replaced with a new
				// empty list, so callers can iterate on success without a null check.
				List<Hall> list = JSON.parseArray(responseBase.getData(), Hall.class);
				if(list!=null&&list.size()>0){
					responseBase.setHallList(list);
				}else{
					responseBase.setHallList(new ArrayList<Hall>());
				}
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
				// The failure branch also stores an empty list, so hallList is set on this path as
				// well.
				responseBase.setHallList(new ArrayList<Hall>());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			// In the catch, responseBase is either the original empty object or the parsed
			// envelope, depending on which parse threw; either way it gets an empty list.
			responseBase.setHallList(new ArrayList<Hall>());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 游戏吧灌水分享帖
	 * 
	 * @return
	 */
	public ResponsePost tipOffPost() {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponsePost responseBase = new ResponsePost();
		// Goes to sociaty.tipOffPost with no parameters and returns the entries as Post objects.
		ResultBase resultBase = PostURLNew("sociaty.tipOffPost", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
				// postList is set straight from the parsed array, with no empty-list fallback,
				// unlike getHallPost.
				responseBase.setPostList(JSON.parseArray(responseBase.getData(), Post.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			// As in the other calls, a parse failure marks the ResultBase as a server error. The
			// error code stays as the response already held it, and postList stays unset.
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			responseBase.setErrorCode(responseBase.getErrorCode());
			// The exception text just written to the ResultBase is also copied into the response's
			// own error message, which the other calls in this class do not do in their catch
			// blocks.
			responseBase.setErrorMessge(resultBase.getExceptionMsg());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	
	/**
	 * 获取游戏大厅礼包链接
	 * @return
	 */
	public ResponseBase getGiftLink(String phone,String game_id) {
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// phone and game_id are the only fields; the gift link comes back as raw data text on a
		// ResponseGuild envelope.
		param.add(new BasicNameValuePair("phone", phone));
		param.add(new BasicNameValuePair("game_id", game_id));
		ResultBase resultBase = PostURLNew(
				"hall.getGiftLink",
				param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGuild.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	
	/**
	 * 获取游戏大厅轮播图
	 * @return
	 */
	public ResponseHallLink getHallLink(String type,String subType) {
		ResponseHallLink responseBase = new ResponseHallLink();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("type", type));
		// subType goes out under the key sub_type.
		param.add(new BasicNameValuePair("sub_type", subType));
		ResultBase resultBase = PostURLNew(
				"hall.getHallLink",
				param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseHallLink.class);
				// The data is parsed once to test for entries. When there are any, the stored list
				// comes from parsing the same data again; otherwise an empty list is stored.
				List<HallLink> list = JSON.parseArray(responseBase.getData(), HallLink.class);
				if(list!=null&&list.size()>0){
					responseBase.setListHallLink(JSON.parseArray(responseBase.getData(), HallLink.class));
				}else{
					responseBase.setListHallLink(new ArrayList<HallLink>());
				}
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
				// As in getHallPost, a failed status leaves an empty link list rather than an
				// unset one.
				responseBase.setListHallLink(new ArrayList<HallLink>());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			// A parse error also stores an empty list, on whichever response object the variable
			// held when the exception was thrown.
			responseBase.setListHallLink(new ArrayList<HallLink>());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * 开服
	 * 
	 * @param date
	 * @return
	 */
	public ResponseServer getServerByDay(String date) {
		ResponseServer responseBase = new ResponseServer();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// date is sent exactly as the caller formats it; no conversion happens here.
		param.add(new BasicNameValuePair("date", date));
		ResultBase resultBase = PostURLNew("hall.getServerByDay", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseServer.class);
				// listServer is set only on success; on failure or after a parse error it keeps
				// whatever the new ResponseServer held.
				responseBase.setListServer(JSON.parseArray(
						responseBase.getData(), Server.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * 开服
	 * 
	 * @param offset
	 * @return
	 */
	public ResponseServer getAllServer(String offset) {
		ResponseServer responseBase = new ResponseServer();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// The offset argument is sent under the key today.
		param.add(new BasicNameValuePair("today", offset));
		ResultBase resultBase = PostURLNew("hall.getAllServer", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseServer.class);
				// Parsed the same way as getServerByDay, into Server entries taken from the data
				// array.
				responseBase.setListServer(JSON.parseArray(
						responseBase.getData(), Server.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	

	/**
	 * 获取游戏吧帖子
	 * @param limit
	 * @param offset
	 * @return
	 */
	public ResponsePost getGamebarPost(String game_id,int limit,int offset) {
		ResponsePost responseBase = new ResponsePost();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("game_id", game_id));
		// The int paging values become decimal strings, so limit 20 and offset 40 are sent as "20"
		// and "40".
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		ResultBase resultBase = PostURLNew("hall.getGamebarPost", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponsePost.class);
				// postList is filled only when the status is success; the failure branch sets just
				// the error code and message.
				responseBase.setPostList(JSON.parseArray(
						responseBase.getData(), Post.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 判断该用户是否关注该游戏
	 * @param member_id
	 * @param member_game
	 * @return
	 */
	public ResponseMemberGame isMemberConcern(String member_id,String member_game){
		ResponseMemberGame responseBase = new ResponseMemberGame();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("member_game", member_game));
		ResultBase resultBase = PostURLNew("hall.isMemberConcern", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseMemberGame.class);
				// data is parsed as a single MemberGame object rather than a list, and the caller
				// reads the result from that object.
				responseBase.setMemberGame(JSON.parseObject(
						responseBase.getData(), MemberGame.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
		
	}
	
	/**
	 * 关注游戏
	 * @param member_id
	 * @param member_game
	 * @return
	 */
	public ResponseBase doMemberConcern(String member_id,String member_game){
		ResponseBase responseBase = new ResponseBase();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("member_game", member_game));
		ResultBase resultBase = PostURLNew("hall.doMemberConcern", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The body is parsed as plain ResponseBase, and data is not parsed into any
				// entity.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 取消关注游戏
	 * @param member_id
	 * @param member_game
	 * @return
	 */
	public ResponseBase doCancelMemberConcern(String member_id,String member_game){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("member_game", member_game));
		// Sends the same two fields as doMemberConcern, to hall.doCancelMemberConcern, and handles
		// the reply the same way.
		ResultBase resultBase = PostURLNew("hall.doCancelMemberConcern", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseBase.class);
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 排行热搜游戏
	 * 
	 * @return
	 */
	public ResponseGame getHotGame(String limit,String offset) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGame responseBase = new ResponseGame();
		param.add(new BasicNameValuePair("limit", limit));
		param.add(new BasicNameValuePair("offset", offset));
		ResultBase resultBase = PostURLNew("hall.getHotGame", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponseGame.class);
				// Game entries come from the data array; the list is set only on success.
				responseBase.setGameList(JSON.parseArray(responseBase.getData(), Game.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	

	/**
	 * 新游戏列表
	 * 
	 * @return
	 */
	public ResponseGame getNewGame(String limit,String offset) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGame responseBase = new ResponseGame();
		param.add(new BasicNameValuePair("limit", limit));
		param.add(new BasicNameValuePair("offset", offset));
		// Same request and parsing shape as getHotGame, sent to hall.getNewGame.
		ResultBase resultBase = PostURLNew("hall.getNewGame", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponseGame.class);
				responseBase.setGameList(JSON.parseArray(responseBase.getData(), Game.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * 游戏预期
	 * 
	 * @return
	 */
	public ResponseGame getExpectGame(String limit,String offset) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGame responseBase = new ResponseGame();
		param.add(new BasicNameValuePair("limit", limit));
		param.add(new BasicNameValuePair("offset", offset));
		// Posts to hall.getGame, and the result is parsed into a Game list like the other game
		// list calls.
		ResultBase resultBase = PostURLNew("hall.getGame", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponseGame.class);
				responseBase.setGameList(JSON.parseArray(responseBase.getData(), Game.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	/**
	 * 获取游戏攻略资讯
	 * @param news_game
	 * @param news_type
	 * @param limit
	 * @param offset
	 * @return
	 */
	public ResponseGameAct getGameAct(String news_game,String news_type,int limit,int offset){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGameAct responseBase = new ResponseGameAct();
		param.add(new BasicNameValuePair("news_game", news_game));
		param.add(new BasicNameValuePair("news_type", news_type));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));
		// The ResultBase here is named result; news_game, news_type and the paging values go to
		// hall.getGameNews.
		ResultBase result = PostURLNew("hall.getGameNews", param);
		try {
			// There is no else branch. When the status is not success, the response keeps its
			// defaults with no error code set, and only the attached ResultBase shows the failure.
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(), ResponseGameAct.class);
				responseBase.setGameActList(JSON.parseArray(responseBase.getData(),
						GameAct.class));
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}
	
	/**
	 * 获取游戏详情
	 * @param game_id 游戏id
	 * @return
	 */
	public ResponseGame getGameById(String game_id){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGame responseBase = new ResponseGame();
		param.add(new BasicNameValuePair("game_id", game_id));
		// Like the search call, this one also sends the channel id under BID.
		param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
		ResultBase result = PostURLNew("hall.getGameById", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(), ResponseGame.class);
				// The game details are parsed into a list of Game, so a single game comes back
				// inside a list.
				responseBase.setGameList(JSON.parseArray(responseBase.getData(), Game.class));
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
	 * 获取官方活动列表
	 * @return
	 */
	public ResponseOfficial getAllOfficialPost() {
		ResponseOfficial responseBase = new ResponseOfficial();
		// Passes null where the other methods pass a field list.
		ResultBase result = PostURLNew("hall.getAllOfficial", null);
		try {
			// As in getGameAct, a non-success status leaves the response with no error code set,
			// and only the ResultBase shows it.
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(),
						ResponseOfficial.class);
				responseBase.setOfficialList(JSON.parseArray(
						responseBase.getData(), Official.class));

			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}
	
	
	/**
	 * Fetches one news entry by id from hall.getNewsById and parses data as a single NewsEntity.
	 * Like getGameAct it has no failure branch, so a failed status shows only on the attached
	 * ResultBase.
	 */
	public ResponseNewsEntity getNewsById(String news_id){
		ResponseNewsEntity responseBase = new ResponseNewsEntity();
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("news_id", news_id));
		ResultBase result = PostURLNew("hall.getNewsById", param);
		try {
			if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(result.getJosnData(), ResponseNewsEntity.class);
				responseBase.setNewsEntity(JSON.parseObject(responseBase.getData(), NewsEntity.class));
			}
		} catch (Exception e) {
			result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			result.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
			e.printStackTrace();
		}
		responseBase.setResultBase(result);
		return responseBase;
	}
	
	/**
	 * 获取游戏大厅的游戏列表(包括 已加入的和没加入的游戏)
	 */
	public ResponseGame getGameToHall(int limit, int offset) {
		ResponseGame responseGame = new ResponseGame();

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// member_id is read from the GlobalData singleton at call time, so the request uses
		// whichever member id is stored there when the method runs.
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		ResultBase resultBase = PostURLNew("sociaty.getGameToHallV2", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseGame = new ResponseGame();
				responseGame = JSON.parseObject(resultBase.getJosnData(),
						ResponseGame.class);
				// gameList is set only on success. On a failed status the response keeps the new
				// ResponseGame's defaults plus the error code and message.
				responseGame.setGameList(JSON.parseArray(
						responseGame.getData(), Game.class));
			} else {
				responseGame.setErrorCode(LULU_NET_ERROR);
				responseGame.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseGame.setResultBase(resultBase);
		return responseGame;
	}
	
	/**
	 * 获取游戏大厅礼包
	 */
	public ResponseGift getHallGameGift(String gameId, int limit, int offset) {
		ResponseGift responseGift = new ResponseGift();

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// The stored member id from GlobalData is sent together with gameId and the paging values.
		param.add(new BasicNameValuePair("member_id", GlobalData.getInstance()
				.getMemberId()));
		param.add(new BasicNameValuePair("game_id",gameId ));
		param.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		param.add(new BasicNameValuePair("offset", String.valueOf(offset)));

		// Posts to sociaty.getHallGift, and the ResultBase handling matches the other methods.
		ResultBase resultBase = PostURLNew("sociaty.getHallGift", param);
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseGift = new ResponseGift();
				responseGift = JSON.parseObject(resultBase.getJosnData(),
						ResponseGift.class);
				// Gift entries come from the data array. On failure giftList is left as the new
				// ResponseGift held it, and only the error code and message are set.
				responseGift.setGiftList(JSON.parseArray(
						responseGift.getData(),Gift.class));
			} else {
				responseGift.setErrorCode(LULU_NET_ERROR);
				responseGift.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage()
					+ "==" + e.getStackTrace());
			e.printStackTrace();
		}
		responseGift.setResultBase(resultBase);
		return responseGift;
	}
}
