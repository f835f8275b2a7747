/*
 * Stores the API token and its issue time in the app's default SharedPreferences and judges
 * whether the token is still usable; when nothing is saved, getToken returns an empty token with
 * time 0.
 */
package com.miverix.lulu.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.miverix.lulu.LuluApplication;
import com.miverix.lulu.entities.Token;

import java.util.Calendar;

public class TokenUtils {

	public static Token getToken(){
		
		SharedPreferences __sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LuluApplication.getInstance().getApplicationContext());
		String __token = __sharedPreferences.getString("api_token", "");
		long __time = __sharedPreferences.getLong("api_time", 0);
		
		return new Token(
				__token,
				__time
				);
	}
	
	public static boolean saveToken(Token token){
		SharedPreferences __sharedPreferences = PreferenceManager.getDefaultSharedPreferences(LuluApplication.getInstance().getApplicationContext());
		SharedPreferences.Editor __editor = __sharedPreferences.edit();
		__editor.putString("api_token", token.getApi_token());
		__editor.putLong("api_time", token.getApi_time());
		return __editor.commit();
	}
	
	public static boolean isInvalid(Token token){
		if(TextUtils.isEmpty(token.getApi_token())){
			return true;
		}else{
			long __currentTime = Calendar.getInstance().getTimeInMillis()/1000L;
			// Times are in seconds, and a token counts as valid for 3500 seconds, an hour minus
			// 100: 3499 seconds after issue it is still valid, and at 3500 it is not.
			if(__currentTime - token.getApi_time() < (3600-100)){
				return false;
			}else{
				return true;
			}
		}
	}
}
