/*
 * Custom Gson deserializer that picks the concrete NavTabsBean subclass from the "value" key: "10"
 * yields NavTabsBean1 with array content, "30" yields NavTabsBean2 with object content. Each
 * branch copies value, title and active, then turns content back into JSON text and parses it with
 * a separate Gson instance.
 */
package com.renteren.trafmarket.android.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * jsonDeserialier
 */
public class NavTabsBeanAdapter implements JsonDeserializer<NavTabsBean> {

    @Override
    public NavTabsBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObj = json.getAsJsonObject();
        // The key must be present and a JSON primitive; JsonObject.get returns null for a missing
        // key, and the call then throws.
        String type = jsonObj.get("value").getAsString();
        NavTabsBean bean = null;
        if (type.equals("10")) {
            bean = new NavTabsBean1();
            ((NavTabsBean1) bean).value = type;
            ((NavTabsBean1) bean).title = jsonObj.get("title").getAsString();
            ((NavTabsBean1) bean).active = jsonObj.get("active").getAsString();
            //对content解析
            JsonArray contentArray = jsonObj.get("content").getAsJsonArray();
            String jsonStr = contentArray.toString();
            // A separate Gson parses the nested text, so adapters registered on the outer parser
            // do not apply here; the cast relies on Gson building an ArrayList for a List type.
            TypeToken<List<NavTabsBean1.ContentBean>> typeToken = new TypeToken<List<NavTabsBean1.ContentBean>>() {
            };
            ((NavTabsBean1) bean).content = (ArrayList<NavTabsBean1.ContentBean>) new Gson().fromJson(jsonStr, typeToken.getType());
        } else if (type.equals("30")) {
            bean = new NavTabsBean2();
            ((NavTabsBean2) bean).value = type;
            ((NavTabsBean2) bean).title = jsonObj.get("title").getAsString();
            ((NavTabsBean2) bean).active = jsonObj.get("active").getAsString();
            //对content解析
            JsonObject contentObject = jsonObj.get("content").getAsJsonObject();
            String jsonStr = contentObject.toString();
            TypeToken<HashMap<String, String>> typeToken = new TypeToken<HashMap<String, String>>() {
            };
            ((NavTabsBean2) bean).content = (HashMap<String, String>) new Gson().fromJson(jsonStr, typeToken.getType());
        }
        // Any other value, such as "20", reaches here with bean still null, so the caller receives
        // null.
        return bean;
    }


}
