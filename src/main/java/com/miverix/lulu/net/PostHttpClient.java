/*
 * Wraps the post, reply, official-article and collection calls, each as one blocking request. Each
 * method packs its arguments as name-value pairs, posts them through the inherited PostURLNew with
 * a dotted method name, and on the success code parses the JSON text into a response envelope. For
 * list or single-item results it then parses the envelope's data string again into Post,
 * PostReturn, Official or OfficialReturn objects. Two error styles appear: the post and reply
 * methods set LULU_NET_ERROR and the exception message on a failure status, while the official and
 * collection methods leave the empty response untouched. In every method an exception inside the
 * try downgrades the ResultBase to the server-error status.
 */
package com.miverix.lulu.net;

import com.alibaba.fastjson.JSON;
import com.miverix.lulu.entities.Official;
import com.miverix.lulu.entities.OfficialReturn;
import com.miverix.lulu.entities.Post;
import com.miverix.lulu.entities.PostReturn;
import com.miverix.lulu.entities.httpresult.ResponseBase;
import com.miverix.lulu.entities.httpresult.ResponseOfficial;
import com.miverix.lulu.entities.httpresult.ResponseOfficialReturn;
import com.miverix.lulu.entities.httpresult.ResponsePost;
import com.miverix.lulu.entities.httpresult.ResponsePostReturn;
import com.miverix.lulu.entities.httpresult.ResultBase;
import com.miverix.lulu.util.NetWork;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PostHttpClient extends MainHttpClient{
	
	
	/**
	 * 查询我的帖子
	 */
	public ResponsePost searchMyPosts(String member_id){
		// Request shape shared by the three member post lists below: a single member_id pair, with
		// only the remote method name changing.
		List<NameValuePair>param=new ArrayList<NameValuePair>();
		ResponsePost responseBase=new ResponsePost();//存放返回的实体对象
		param.add(new BasicNameValuePair("member_id",member_id));
		ResultBase resultBase=PostURLNew("member.getMemberPost", param);//封装的result实体对象
		try {
			// Success parses the envelope and then its data string as an array of Post; any other
			// code copies LULU_NET_ERROR and the transport message onto the empty response.
			if (resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase=JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
				responseBase.setPostList(JSON.parseArray(responseBase.getData(), Post.class));
			}else{
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			// Only the ResultBase records the parse failure; responseBase keeps whichever object
			// it held when the exception was thrown, with no error code set.
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	//获得我的回复
	public ResponsePost getMemberReplyPost(String memberId ){
		List<NameValuePair>param=new ArrayList<NameValuePair>();
		ResponsePost responseBase=new ResponsePost();//存放返回的实体对象
		param.add(new BasicNameValuePair("member_id",memberId));
		// Same steps as searchMyPosts, so replies come back as the same Post list type.
		ResultBase resultBase=PostURLNew("member.getReplyPost", param);//封装的result实体对象
		try {
			if (resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase=JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
				responseBase.setPostList(JSON.parseArray(responseBase.getData(), Post.class));
			}else{
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	//获得我收藏的文章
	public ResponsePost getMemberCollectPost(String memberId ){
		List<NameValuePair>param=new ArrayList<NameValuePair>();
		ResponsePost responseBase=new ResponsePost();//存放返回的实体对象
		param.add(new BasicNameValuePair("member_id",memberId));
		// Same steps again; collected articles are also parsed into Post items.
		ResultBase resultBase=PostURLNew("member.getCollectPost", param);//封装的result实体对象
		try {
			if (resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase=JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
				responseBase.setPostList(JSON.parseArray(responseBase.getData(), Post.class));
			}else{
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * searchPostById 按id查询单个帖子
	 */
	public ResponsePost searchPostById(String post_id){
		ResponsePost responseBase=new ResponsePost();//存放返回的实体对象
		List<NameValuePair> param=new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("post_id", post_id));
		ResultBase resultBase=PostURLNew("common.getPostById", param);//封装的result实体对象
		try {
			if (resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase=JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
				// Unlike the list methods, data here holds a single JSON object, so parseObject
				// fills the single post field instead of a list.
				responseBase.setPost(JSON.parseObject(responseBase.getData(), Post.class));
			}else{
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}
	/**
	 * searchPostReturnById 按帖子id查询评论
	 */
	public ResponsePostReturn searchPostReturnById(String post_id){
		ResponsePostReturn responseBase=new ResponsePostReturn();//存放返回的实体对象
		List<NameValuePair> param=new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("post_id", post_id));
		ResultBase resultBase=PostURLNew("common.getPostReturnById", param);//封装的result实体对象
		try {
			if (resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE) {
				responseBase=JSON.parseObject(resultBase.getJosnData(), ResponsePostReturn.class);
				// The data array is parsed into PostReturn items, one per comment on the given
				// post.
				responseBase.setPostReturnList(JSON.parseArray(responseBase.getData(), PostReturn.class));
			}else{
				responseBase.setErrorCode(LULU_NET_ERROR);
				responseBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		responseBase.setResultBase(resultBase);
		return responseBase;
	}

	/**
	 * Sends the five reply fields under their own parameter names to hall.doPostReturn and returns
	 * only the status envelope.
	 */
	public ResponseBase returnPost(String return_post_id, String return_member_id, String return_content,
			String return_parent, String return_returned_member) {// 回复帖子
		ResponseBase returnBase = new ResponseBase();// 回复后返回的
		List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("return_post_id", return_post_id));
        params.add(new BasicNameValuePair("return_member_id", return_member_id));
        params.add(new BasicNameValuePair("return_content", return_content));
        params.add(new BasicNameValuePair("return_parent", return_parent));
        params.add(new BasicNameValuePair("return_returned_member", return_returned_member));
        ResultBase resultBase=PostURLNew("hall.doPostReturn", params);//封装的result实体对象
		try {
			if(resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE){
				// Only the envelope is parsed; a reply carries no data string to unpack.
				returnBase = JSON.parseObject(resultBase.getJosnData(), ResponseBase.class);
			}else{
			returnBase.setErrorCode(LULU_NET_ERROR);
			returnBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		returnBase.setResultBase(resultBase);
		return returnBase;

	}

	/**
	 * Paging values go out as the caller's strings without conversion, unlike
	 * getReturnByOfficialId, which takes ints.
	 */
	public ResponsePost getSociatyPost(String sociaty_id, String return_member_id, String limit,
			String offset)
			throws IOException {// 获取公会帖子
		ResponsePost returnBase = new ResponsePost();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("sociaty_id", sociaty_id));
        params.add(new BasicNameValuePair("limit", limit));
        params.add(new BasicNameValuePair("offset", offset));
        ResultBase resultBase=PostURLNew("sociaty.getSociatyPost", params);
		try {
			if(resultBase.getStatusCode()==NetWork.NetWorkStatus.SUCCEE_CODE){
				// Only the envelope is parsed here; its data string is not turned into a post
				// list, so the raw JSON stays in the data field for the caller.
				returnBase = JSON.parseObject(resultBase.getJosnData(), ResponsePost.class);
			}else{
			returnBase.setErrorCode(LULU_NET_ERROR);
			returnBase.setErrorMessge(resultBase.getExceptionMsg());
			}
		} catch (Exception e) {
			resultBase.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
			resultBase.setExceptionMsg("JSON解析错误"+e.getMessage()+"=="+e.getStackTrace());
			e.printStackTrace();
		}
		// Attached on all three paths, as in the other post methods.
		returnBase.setResultBase(resultBase);
		return returnBase;

	}

	public ResponseOfficial getOfficialById(String official_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseOfficial responseBase = new ResponseOfficial();// 存放返回的实体对象
		param.add(new BasicNameValuePair("official_id", official_id));
		ResultBase result= PostURLNew("hall.getOfficialById", param);// 封装的result实体对象
		  try
		    {
		      // There is no else branch: on a failure status the empty ResponseOfficial is
		      // returned with no error code, and only the attached ResultBase shows the failure.
		      if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE)
		      {
		    	  responseBase = JSON.parseObject(result.getJosnData(), ResponseOfficial.class);
		    	  // Data holds one JSON object, parsed into a single Official.
		    	  responseBase.setOfficial(JSON.parseObject(responseBase.getData(), Official.class));
		      }
		    }
		    catch (Exception e)
		    {
		      result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
		      result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
		      e.printStackTrace();
		      e.printStackTrace();
		    }
		    responseBase.setResultBase(result);
		    return responseBase;

		
	}

	public ResponseOfficialReturn getReturnByOfficialId(String official_id,int limit,int offset) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// The int paging values are sent as decimal strings; limit 10 and offset 20 go out as "10"
		// and "20".
		String _limit=String.valueOf(limit);
		String _offset=String.valueOf(offset);
		ResponseOfficialReturn responseBase = new ResponseOfficialReturn();// 存放返回的实体对象
		param.add(new BasicNameValuePair("official_id", official_id));
		param.add(new BasicNameValuePair("limit", _limit));
		param.add(new BasicNameValuePair("offset", _offset));
		ResultBase result= PostURLNew("hall.getReturnByOfficialId", param);// 封装的result实体对象
		  try
		    {
		      // As in getOfficialById, a failure status leaves the empty response without an error
		      // code.
		      if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE)
		      {
		    	  responseBase = JSON.parseObject(result.getJosnData(), ResponseOfficialReturn.class);
		    	  // The data array becomes OfficialReturn items for the requested page.
		    	  responseBase.setOfficialReturnList(JSON.parseArray(responseBase.getData(),OfficialReturn.class));
		      }
		    }
		    catch (Exception e)
		    {
		      result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
		      result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
		      e.printStackTrace();
		      e.printStackTrace();
		    }
		    responseBase.setResultBase(result);
		    return responseBase;
	}

	public ResponseBase replyOfficial(String official_id,String member_id,String content) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();// 存放返回的实体对象
		// The official id, member id and content are sent under the offreturn_offid,
		// offreturn_member and offreturn_content names.
		param.add(new BasicNameValuePair("offreturn_offid", official_id));
		param.add(new BasicNameValuePair("offreturn_member", member_id));
		param.add(new BasicNameValuePair("offreturn_content", content));
		ResultBase result= PostURLNew("hall.doOfficialReturn", param);// 封装的result实体对象
		  try
		    {
		      if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE)
		      {
		    	  // Only the envelope is parsed; on any other status the fresh ResponseBase is
		    	  // returned unchanged apart from the ResultBase.
		    	  responseBase = JSON.parseObject(result.getJosnData(), ResponseBase.class);
		      }
		    }
		    catch (Exception e)
		    {
		      result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
		      result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
		      e.printStackTrace();
		      e.printStackTrace();
		    }
		    responseBase.setResultBase(result);
		    return responseBase;
	}
	
	public ResponseBase collectPost(String member_Id,String post_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();// 存放返回的实体对象
		// collectPost and cancelPost send the same member_id and post_id pair and differ only in
		// the remote method name.
		param.add(new BasicNameValuePair("member_id", member_Id));
		param.add(new BasicNameValuePair("post_id", post_id));
		ResultBase result= PostURLNew("member.collectPost", param);// 封装的result实体对象
		  try
		    {
		      if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE)
		      {
		    	  responseBase = JSON.parseObject(result.getJosnData(), ResponseBase.class);
		      }
		    }
		    catch (Exception e)
		    {
		      result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
		      result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
		      e.printStackTrace();
		      e.printStackTrace();
		    }
		    // The ResultBase status is the only failure signal these methods give, since no error
		    // code is set on a failure status.
		    responseBase.setResultBase(result);
		    return responseBase;
	}
	
	public ResponseBase cancelPost(String member_Id,String post_id) {
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		ResponseBase responseBase = new ResponseBase();// 存放返回的实体对象
		param.add(new BasicNameValuePair("member_id", member_Id));
		param.add(new BasicNameValuePair("post_id", post_id));
		ResultBase result= PostURLNew("member.cancelPost", param);// 封装的result实体对象
		  try
		    {
		      if (result.getStatusCode() == NetWork.NetWorkStatus.SUCCEE_CODE)
		      {
		    	  // Same handling as collectPost: only the envelope is parsed on success.
		    	  responseBase = JSON.parseObject(result.getJosnData(), ResponseBase.class);
		      }
		    }
		    catch (Exception e)
		    {
		      result.setStatusCode(NetWork.NetWorkStatus.SERVER_ERROR_CODE);
		      result.setExceptionMsg("JSON解析错误" + e.getMessage() + "==" + e.getStackTrace());
		      e.printStackTrace();
		      e.printStackTrace();
		    }
		    // As in collectPost, the ResultBase is attached on every path.
		    responseBase.setResultBase(result);
		    return responseBase;
	}
	
}
