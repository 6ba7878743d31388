/*
 * Converts between org.json trees and plain Java maps and lists, recursing into nested objects and
 * arrays in both directions. toMap and toList call each other for JSON input, and toJson and
 * toJsonArray call each other for Java input. toJsonString wraps toJson to produce a string. Only
 * strings, Integer, Long, Float, Double and nested containers are kept; any other value, Boolean
 * included, is silently dropped.
 */
package jy;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JsonConverter 用于Json Object的数据类型转换
 */
public class JsonConverter {
	/**
	 * JSONObject 转换成Map
	 * 不处理JSONNull的情况
	 */
    public static Map<String, Object> toMap(JSONObject json) {
        // Values go through an else-if chain. A Boolean or JSONObject.NULL matches no branch, so
        // its key is left out of the map.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while(keys.hasNext()) {
            try {
                String key = keys.next();
                // An exception here skips only this key. The loop carries on, so the result can be
                // a partial map.
                Object value = json.get(key);
                if(value instanceof String) {
                    map.put(key, value);
                } else if(value instanceof Integer) {
                    map.put(key, value);
                } else if(value instanceof Long) {
                    map.put(key, value);
                } else if(value instanceof Float) {
                    map.put(key, value);
                } else if(value instanceof Double) {
                    map.put(key, value);
                } else if(value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject)value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray)value));
                }
            } catch (Exception e) {
                // ignore this value
            }
        }
        return map;
    }
    
    /**
     * Map 转换成JSONObject
     * 不处理JSONNull的情况
     */
    public static JSONObject toJson(Map<String, Object> map) {
        // A key whose value is null or of another type, such as Boolean, gets no entry in the JSON
        // object.
        JSONObject json = new JSONObject();
        for (String key : map.keySet()) {
            try { 
	            Object value = map.get(key);
	            if(value instanceof String) {
	                json.put(key, value);
	            } else if(value instanceof Integer) {
	                json.put(key, value);
	            } else if(value instanceof Long) {
	                json.put(key, value);
	            } else if(value instanceof Float) {
	                json.put(key, value);
	            } else if(value instanceof Double) {
	                // org.json rejects NaN and infinite doubles with a JSONException, and the
	                // catch turns that into a skipped key.
	                json.put(key, value);
	            } else if(value instanceof Map) {
	                // Raw casts pass on any Map or List without checking its key or element types.
	                json.put(key, toJson((Map)value));
	            } else if (value instanceof List) {
	                json.put(key, toJsonArray((List)value));
	            }
            } catch (Exception e) {
            	// ignore this value
            }
        }
        return json;
    }
    
    /**
     * JSONArray转换成 List
     * 不处理JSONNull的情况
     */
    public static List<Object> toList(JSONArray array) {
        // A LinkedList keeps the array's order. Dropped elements shift later ones down, so a value
        // at index 3 in the array can end up at index 2 in the list.
        List<Object>  list = new LinkedList<>();
        int length = array.length();
        for (int i=0; i < length; i++) {
            try {
                Object value = array.get(i);
                if(value instanceof String) {
                    list.add(value);
                } else if(value instanceof Integer) {
                    list.add(value);
                } else if(value instanceof Long) {
                    list.add(value);
                } else if(value instanceof Float) {
                    list.add(value);
                } else if(value instanceof Double) {
                    list.add(value);
                } else if(value instanceof JSONObject) {
                    list.add(toMap((JSONObject)value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray)value));
                }
            } catch (Exception e) {
                // ignore this value
            }
        }
        return list;
    }

    /**
     * List转换成JSONArray
     * 不处理JSONNull的情况
     */
    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray  jsonArray = new JSONArray();
        // This loop has no try, so an exception raised while converting an element reaches the
        // caller.
        for (Object value : list) {
            if(value instanceof String) {
                jsonArray.put(value);
            } else if(value instanceof Integer) {
                jsonArray.put(value);
            } else if(value instanceof Long) {
                jsonArray.put(value);
            } else if(value instanceof Float) {
                jsonArray.put(value);
            } else if(value instanceof Double) {
                jsonArray.put(value);
            } else if(value instanceof Map) {
                jsonArray.put(toJson((Map)value));
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List) value));
            }
        }
        return jsonArray;
    }
    
    /**
     * 字典转Json字符串
     */
    public static String toJsonString(Map<String, Object> params) {
    	// A null map yields "" and an empty map yields "{}". A non-empty map whose values are all
    	// dropped also ends up as "{}" through toJson.
    	if(params == null) return "";
    	if(params.size() == 0) return "{}";
    	
    	String result = "";
    	try {
    		result = JsonConverter.toJson(params).toString();
        } catch (Throwable e) {
        	result = "";
        }
        return result;
    }
}
