// Stand-in for xUtils 2's HttpRequest: only its HttpMethod enum, the verbs HttpUtils.send knows.
package com.lidroid.xutils.http.client;

public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Only GET and POST; xUtils also has PUT, DELETE, HEAD and others.
		 */
		GET, POST
	}
}
