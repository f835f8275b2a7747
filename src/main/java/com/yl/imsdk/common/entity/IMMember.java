/*
 * Member record with id, name, avatar, state, time and tieMap, a map from long keys to int values.
 * getTies flattens tieMap to text as key,value pairs joined by semicolons. setTiesToTieMap parses
 * that text back into the map, so the map round-trips through a single string.
 */
package com.yl.imsdk.common.entity;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class IMMember extends IMEntity{
    long memberId;
    String memberName;
    String memberAvatar;
    int memberState = 0;
    long memberTime = 0;
    /**
     * getTieMap hands out this same HashMap, so changes by callers show up in getTies.
     */
    Map<Long,Integer> tieMap = new HashMap<>();

    public IMMember() {
    }

    public IMMember(long memberId, String memberName, String memberAvatar,long memberTime) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.memberAvatar = memberAvatar;
        this.memberTime = memberTime;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberAvatar() {
        return memberAvatar;
    }

    public void setMemberAvatar(String memberAvatar) {
        this.memberAvatar = memberAvatar;
    }

    public Map<Long, Integer> getTieMap() {
        return tieMap;
    }

    public int getMemberState() {
        return memberState;
    }

    public void setMemberState(int memberState) {
        this.memberState = memberState;
    }

    public void setTieMap(Map<Long, Integer> tieMap) {
        this.tieMap = tieMap;
    }

    public long getMemberTime() {
        return memberTime;
    }

    public void setMemberTime(long memberTime) {
        this.memberTime = memberTime;
    }

    /**
     * E.g. {5→2, 7→1} gives "5,2;7,1": each pair gets a trailing semicolon and the last one is
     * cut. Order follows HashMap iteration, and an empty map gives "".
     */
    public String getTies(){
        String result = "";
        if(tieMap.size() > 0){
            Set<Long> keys = tieMap.keySet();
            StringBuilder maps = new StringBuilder();
            for (long key : keys) {
                maps.append(key).append(",").append(tieMap.get(key)).append(";");
            }
            maps.delete(maps.length()-1,maps.length());
            Log.e("IMMember",maps.toString());
            result = maps.toString();
        }
        return  result;
    }

    /**
     * Adds parsed pairs to the existing map without clearing it, so keys already present are
     * overwritten and others stay. Null or empty data does nothing, while a pair without a comma
     * or with a non-number throws.
     */
    public void setTiesToTieMap(String data){
        if(!TextUtils.isEmpty(data)){
            String[] tie1 = data.split(";");
            for (int i=0;i<tie1.length;i++){
                String[] values_ = tie1[i].split(",");
                tieMap.put(Long.parseLong(values_[0]),Integer.parseInt(values_[1]));
            }
        }
    }

    @Override
    public String toString() {
        return "IMMember : memberId = "+getMemberId()+"memberName = "+getMemberName()+"memberAvatar = "+getMemberAvatar()+"memberTime = "+getMemberTime();
    }
}
