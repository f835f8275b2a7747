/*
 * Fetches two game lists, the member's followed games and all games, with the same post,
 * parse-envelope, parse-data sequence, turning the data string into Game objects. The
 * followed-games call also sends a channel id taken from the application singleton. Each method
 * ends with a null check, so a non-null response with the ResultBase attached is always returned.
 */
package com.miverix.lulu.net;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Game;
import com.miverix.lulu.entities.httpresult.ResponseGame;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyGameHttpClient extends MainHttpClient{
	public ResponseGame getFocuseGame(String member_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGame responseBase = new ResponseGame();// 存放返回的实体对象
		param.add(new BasicNameValuePair("member_id",member_id));
		// The channel id is read at call time from the LuluApplication singleton and sent as BID
		// next to the member id.
		param.add(new BasicNameValuePair("BID", LuluApplication.getInstance().getChannelId()));
		ResultBase resultBase = PostURLNew("member.getFocusGame", param);// 封装的result实体对象
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(), ResponseGame.class);
				// The data string must be a JSON array of games; a parse failure is handled by the
				// catch below.
				responseBase.setGameList(JSON.parseArray(responseBase.getData(), Game.class));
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
		// If fastjson yields null for the envelope, getData on the next line throws, the catch
		// runs, and this check swaps the null for an empty ResponseGame marked LULU_NET_ERROR so
		// setResultBase cannot fail.
		if (responseBase == null) {
			responseBase = new ResponseGame();
			responseBase.setErrorCode(LULU_NET_ERROR);
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
	public ResponseGame getAllGame() {
		ResponseGame responseBase = new ResponseGame();// 存放返回的实体对象
		// No arguments are needed for the full list; an empty parameter list is still passed.
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResultBase resultBase = PostURLNew("hall.getAllGame", param);// 封装的result实体对象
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
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		// Same fallback as in getFocuseGame for an envelope that parsed to null.
		if (responseBase == null) {
			responseBase = new ResponseGame();
			responseBase.setErrorCode(LULU_NET_ERROR);
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	
}
