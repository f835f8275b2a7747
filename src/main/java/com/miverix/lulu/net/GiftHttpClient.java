/*
 * Wraps four gift-related remote calls that all follow one sequence: the arguments are packed as
 * name-value pairs and sent through the inherited PostURLNew with a dotted method name. The
 * returned ResultBase is checked for the success code before fastjson turns its JSON text into a
 * response envelope. For list results, the envelope's data string is parsed a second time into
 * Gift or GiftContent objects and stored back on the envelope. A failure status copies
 * LULU_NET_ERROR and the exception message onto the fresh response, while an exception during
 * parsing instead rewrites the ResultBase to the server-error status.
 */
package com.miverix.lulu.net;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.entities.Gift;
import com.miverix.lulu.entities.GiftContent;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseGift;
import com.miverix.lulu.entities.httpresult.ResponseGiftContent;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.NetWork;
import com.miverix.lulu.widget.LuluLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的礼包相关请求
 */
public class GiftHttpClient extends MainHttpClient {

	/**
	 * searchAllGiftById 查询所有的礼包商品
	 */
	public ResponseGift searchAllGiftById(String member_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGift responseBase = new ResponseGift();// 存放返回的实体对象
		param.add(new BasicNameValuePair("member_id", member_id));
		ResultBase resultBase = PostURLNew("member.getMemberGameGift",
				param);// 封装的result实体对象
		try {
			// Only the exact success code takes the parse path; any other code goes to the else
			// branch without reading the JSON text.
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// This replaces the fresh object from above, so the envelope comes only from the
				// server text; its data field is still a raw JSON string at this point.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGift.class);
				LuluLog.i("Gift", responseBase.getData());
				// Second stage: the data string must hold a JSON array of gifts; if it does not,
				// the catch below runs and the half-filled envelope is kept as it is.
				responseBase.setGiftList(JSON.parseArray(responseBase.getData(),
						Gift.class));
			} else {
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			// The error code on responseBase is not set on this path; the downgraded status on the
			// ResultBase is the only sign of the parse failure.
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误" + e.getMessage() + "=="
					+ e.getStackTrace());
			e.printStackTrace();
		}
		// Reached on the failure and exception paths as well as on success, so every caller gets
		// the ResultBase to inspect.
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * searchMyGiftById 查询我的礼包
	 */
	public ResponseGiftContent searchMyGiftById(String member_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGiftContent responseBase = new ResponseGiftContent();// 存放返回的实体对象
		param.add(new BasicNameValuePair("member_id", member_id));
		ResultBase resultBase = PostURLNew("member.getOwnGift", param);// 封装的result实体对象
		try {
			// Same two-stage parse as searchAllGiftById, except the data array becomes GiftContent
			// items and the logged tag differs.
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGiftContent.class);
				LuluLog.i("GiftContent", responseBase.getData());
				responseBase
						.setGiftContentList(JSON.parseArray(
								responseBase.getData(), GiftContent.class));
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

	/**
	 * 获取礼包卡密号
	 */

	public ResponseBase getGift(String gift_id, String gift_member_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();// 存放返回的实体对象
		param.add(new BasicNameValuePair("gift_id", gift_id));
		param.add(new BasicNameValuePair("gift_member_id", gift_member_id));
		ResultBase resultBase = PostURLNew("hall.getGiftKey", param);// 封装的result实体对象
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				// The object built here is a ResponseGiftContent held through its ResponseBase
				// type; no list is parsed, so its data string is left unparsed.
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGiftContent.class);
				LuluLog.e("ERROR", resultBase.getJosnData());
				// The ResultBase is attached here before the early return on success.
				responseBase.setResultBase(resultBase);
				return responseBase;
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

	/**
	 * 查看商会礼品
	 */
	public ResponseGift pushGift(String member_id, String game_cname) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseGift responseBase = new ResponseGift();// 存放返回的实体对象
		// Two fields go out: the member id and game_cname, both posted under those names to
		// sociaty.pushGift.
		param.add(new BasicNameValuePair("member_id", member_id));
		param.add(new BasicNameValuePair("game_cname", game_cname));
		ResultBase resultBase = PostURLNew("sociaty.pushGift", param);// 封装的result实体对象
		try {
			if (resultBase.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase = JSON.parseObject(resultBase.getJosnData(),
						ResponseGift.class);
				// The data string is parsed into Gift items exactly as in searchAllGiftById before
				// the early return below.
				responseBase.setGiftList(JSON.parseArray(responseBase.getData(),
						Gift.class));
				// As in getGift, success attaches the ResultBase and returns here.
				responseBase.setResultBase(resultBase);
				return responseBase;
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
}
