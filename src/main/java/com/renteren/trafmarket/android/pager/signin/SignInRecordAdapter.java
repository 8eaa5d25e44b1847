/*
 * Gson deserializer for SignInRecordBean that reads the rule and reward_prompt strings and
 * converts the sign_record object into a HashMap from string to string. JsonObject.get returns
 * null for a missing key, so an absent rule, reward_prompt or sign_record makes deserialization
 * fail with a NullPointerException.
 */
package com.renteren.trafmarket.android.pager.signin;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.renteren.trafmarket.android.bean.SignInRecordBean;

import java.lang.reflect.Type;
import java.util.HashMap;

public class SignInRecordAdapter implements JsonDeserializer<SignInRecordBean>  {
    @Override
    public SignInRecordBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObj = json.getAsJsonObject();

        SignInRecordBean bean = new SignInRecordBean();
        bean.rule = jsonObj.get("rule").getAsString();
        bean.reward_prompt = jsonObj.get("reward_prompt").getAsString();

        // The nested object is turned back into text and parsed again with a separate Gson
        // instance into a string map. Gson reads numeric values as their text, so 1 becomes "1".
        JsonObject signRecordObj = jsonObj.get("sign_record").getAsJsonObject();
        String jsonStr = signRecordObj.toString();
        TypeToken<HashMap<String,String>> typeToken = new TypeToken<HashMap<String,String>>(){};
        bean.sign_record = new Gson().fromJson(jsonStr,typeToken.getType());
        return bean;
    }
}
