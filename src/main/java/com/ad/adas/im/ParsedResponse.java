/*
 * Turns an ImResponse into a typed result. The error code is kept for getCode, and a data string
 * holding a JSON object is handed to the subclass's parseBody, which fills the subclass's own
 * fields.
 */
package com.ad.adas.im;

import android.text.TextUtils;

import com.ad.adas.im.packet.ImResponse;

/**
 * 响应数据包
 * 
 */
public abstract class ParsedResponse {
	
	/**
	 * Instantiates a new response data.
	 */
	public ParsedResponse() {		
	}
	
	/**
	 * Instantiates a new response data.
	 *
	 * @param response the response
	 */
	public ParsedResponse(ImResponse response) {		
		// The code is always copied. parseBody runs only for non-empty data whose parsed element
		// passes the check below, so subclasses must cope with it never being called.
		this.code = response.getErrCode();
		String data=response.getData();
		if(!TextUtils.isEmpty(data))
		{
			// Malformed JSON throws out of the constructor; a JSON array or primitive is parsed
			// but skipped.
			com.google.gson.JsonElement element = com.google.gson.JsonParser.parseString(data);
			if(element!=null&&element.isJsonObject())
			{
				com.google.gson.JsonObject jsonObj = element.getAsJsonObject();
				// This runs before a subclass's field initializers, so an initializer would
				// overwrite what parseBody set.
				parseBody(jsonObj);
			}			
		}
	}

    /**
     * Parses the response body.
     *
     * @param body the body
     */
    public abstract void parseBody(com.google.gson.JsonObject body);

    /** The response code. */
    protected int code;
    
    /**
     * Gets the code.
     *
     * @return the code
     */    
    public final int getCode() {
        return code;
    }
}
