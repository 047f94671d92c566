/*
 * Defines the integer codes used to tell handler messages apart, grouped per service into separate
 * numeric ranges.
 */
package com.rentevo.oceantales.global;

/**
 * 핸들러코드를 정의하는 클래스
 */
public class HandlerCode {
	
	/**
	 * Kakao codes are offsets from this base, so HANDLER_KAKAO_LOGIN is 100001 and
	 * HANDLER_KAKAO_SENDGIFTMSG is 100008.
	 */
	public final static int HANDLER_KAKAO										= 100000;
	public final static int HANDLER_KAKAO_LOGIN                 						= HANDLER_KAKAO + 1; 
	public final static int HANDLER_KAKAO_LOGOUT                						= HANDLER_KAKAO + 2; 
	public final static int HANDLER_KAKAO_UNREGISTER            						= HANDLER_KAKAO + 3;
	public final static int HANDLER_KAKAO_LOCALUSER             						= HANDLER_KAKAO + 4;
	public final static int HANDLER_KAKAO_FRIENDS               						= HANDLER_KAKAO + 5;
	public final static int HANDLER_KAKAO_SENDMSG               						= HANDLER_KAKAO + 6;
	public final static int HANDLER_KAKAO_SENDPAYMENT           						= HANDLER_KAKAO + 7;
	public final static int HANDLER_KAKAO_SENDGIFTMSG           						= HANDLER_KAKAO + 8;
	
	/**
	 * The other groups use literal values: 2000xx for billing, 300001 for the event webview,
	 * 5000xx for Facebook and 6000xx for Google. A new code must stay out of every range already
	 * used so no two handlers share a value.
	 */
	public final static int HANDLER_FB_SESSION							 								= 500001;
	public final static int HANDLER_FB_LOGIN															= 500002;
	public final static int HANDLER_FB_LOGOUT															= 500003;
	public final static int HANDLER_FB_GETME															= 500004;
	public final static int HANDLER_FB_FRIENDS															= 500005;

	public final static int HANDLER_SHOW_EVENT_WEBVIEW													= 300001;
	
	public final static int HANDLER_IAB_QUERY_INVENTORY													= 200007;
	public final static int HANDLER_IAB_BUY_ITEM        				        					= 200008;
	public final static int HANDLER_IAB_CONSUME_ITEM    				    					= 200009;
	
	public final static int HANDLER_GOOGLE_SESSION						 							= 600001;
	public final static int HANDLER_GOOGLE_LOGIN														= 600002;
	public final static int HANDLER_GOOGLE_LOGOUT														= 600003;

}
