/*
 * Runnable that executes one HttpRequestBuilder on the calling thread and delivers the outcome on
 * the main executor. A raw hand-off kind bypasses decoding. HTTP status 400 or higher becomes a
 * ResponseError carrying the error body. Otherwise the body is decoded as a string, JSONObject,
 * JSONArray, a body-parse result, a discarded prefetch or a Gson tree. Every failure reaches
 * dispatchResult, and the response is passed to NullChecks.releaseResponse at the end.
 */
package com.telsaren.livevideochatcall;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseTask implements Runnable {

	public final int requestMode;
	public final int requestFlags;
	public final HttpRequestBuilder request;

	public ResponseTask(HttpRequestBuilder request) {
		this.request = request;
		this.requestMode = request.mode;
		this.requestFlags = request.flags;
	}

	/**
	 * Failures are never delivered on the worker thread. They are wrapped in HandlerTask 12 and
	 * posted to the main executor.
	 */
	public static void dispatchResult(HttpRequestBuilder req, ResponseError error) {
		LogSink sink = LogSink.current();
		((ExecutorHolder) sink.value).mainExecutor.execute(
			new HandlerTask(12, req, error)
		);
	}

	@Override
	public void run() {
		Response resp = null;
		try {
			try {
				// execute request
				resp = HttpRequestExecutor.execute(this.request);
				// The request's kind chooses the delivery path; kind 4 skips status checks and
				// decoding.
				int mode = this.request.kind;
				// kind 4: hand the response over as it is
				if (mode == 4) {
					try {
						// handled is set before the response is posted. The finally below still
						// runs on this return, so releaseResponse also receives the handed-off
						// response.
						request.handled = true;

						LogSink sink = LogSink.current();
						((ExecutorHolder) sink.value).mainExecutor.execute(new DelayedRemoveRunnable(request, resp));
					} catch (Exception exc) {
						exc.printStackTrace();
					}
					return;
				}
				// Any status from 400 up is reported as responseFromServerError with the status
				// code, and the body is not decoded.
				if (resp.code() >= 400) {
					ResponseError error = new ResponseError(resp);
					int respCode = resp.code();
					try {
						Response errorResponse = error.response;
						if (errorResponse != null && errorResponse.body() != null
								&& errorResponse.body().source() != null) {
							SourceBuffer sourceBuffer = CoroutineSuspender.bufferOf(errorResponse.body().source());
							ByteSource byteSource = sourceBuffer.source;
							Buffer2 buffer2 = sourceBuffer.buffer;
							buffer2.readFrom(byteSource);
							error.errorBody = buffer2.readString();
						}
					} catch (Exception exc) {
						exc.printStackTrace();
					}
					error.code = respCode;
					error.reason = "responseFromServerError";
					
					dispatchResult(request, error);
					return;
				}

				// handle response body
				ResponseResult result = null;
				// The decoding branch is chosen by the value EventLogger.decrementChecked returns
				// for the kind, not by the kind directly.
				mode = EventLogger.decrementChecked(mode);
				if (mode == 0) {
					try {
						SourceBuffer sourceBuffer = CoroutineSuspender.bufferOf(resp.body().source());
						ByteSource byteSource = sourceBuffer.source;
						Buffer2 buffer2 = sourceBuffer.buffer;
						buffer2.readFrom(byteSource);

						String bodyStr = buffer2.readString();
						result = new ResponseResult(bodyStr);
					} catch (Exception exc) {
						ResponseError err = new ResponseError(exc);
						err.code = 0;
						err.reason = "parseError";
						result = new ResponseResult(err);
					}
				} else if (mode == 1) {
					try {
						SourceBuffer sourceBuffer = CoroutineSuspender.bufferOf(resp.body().source());
						ByteSource byteSource = sourceBuffer.source;
						Buffer2 buffer2 = sourceBuffer.buffer;
						buffer2.readFrom(byteSource);

						String bodyStr = buffer2.readString();
						JSONObject bodyObj = new JSONObject(bodyStr);
						result = new ResponseResult(bodyObj);
					} catch (Exception exc) {
						ResponseError err = new ResponseError(exc);
						err.code = 0;
						err.reason = "parseError";
						result = new ResponseResult(err);
					}
				} else if (mode == 2) {
					try {
						SourceBuffer sourceBuffer = CoroutineSuspender.bufferOf(resp.body().source());
						ByteSource byteSource = sourceBuffer.source;
						Buffer2 buffer2 = sourceBuffer.buffer;
						buffer2.readFrom(byteSource);
						
						String bodyStr = buffer2.readString();
						JSONArray bodyArray = new JSONArray(bodyStr);
						result = new ResponseResult(bodyArray);
					} catch (Exception exc) {
						ResponseError err = new ResponseError(exc);
						err.code = 0;
						err.reason = "parseError";
						result = new ResponseResult(err);
					}
				} else if (mode == 4) {
					// Body parsing for this branch is serialized on HttpRequestBuilder.LOCK, so
					// concurrent tasks parse one at a time.
					synchronized (HttpRequestBuilder.LOCK) {
						try {
							result = CoroutineIntrinsics.parseBody(resp);
						} catch (Exception exc) {
							ResponseError err = new ResponseError(exc);
							err.code = 0;
							err.reason = "parseError";
							result = new ResponseResult(err);
						}
					}
				} else if (mode == 5) {
					try {
						// read past the whole body without keeping it
						CoroutineSuspender.bufferOf(resp.body().source()).skip(Long.MAX_VALUE);
						result = new ResponseResult("prefetch");
					} catch (Exception exc) {
						ResponseError err = new ResponseError(exc);
						err.code = 0;
						err.reason = "parseError";
						result = new ResponseResult(err);
					}
				} else if (mode == 6) {
					try {
						// The Gson instance is created on first use and then reused through
						// HttpRequest2.gsonAdapter.
						if (HttpRequest2.gsonAdapter == null) {
							Gson gsonObject = new Gson();
							HttpRequest2.gsonAdapter = new LogSink(gsonObject, 13);
						}

						LogSink adapter = HttpRequest2.gsonAdapter;
						// Reading as Object.class makes Gson produce a generic tree of maps,
						// lists, strings, numbers and booleans.
						TypeToken token = TypeToken.get((Type) Object.class);
						Gson gson = (Gson) adapter.value;

						TypeAdapter typeAdapter = gson.getAdapter(token);

						ResponseBody body = resp.body();
						JsonReader newJsonReader = gson.newJsonReader(body.charStream());
						Object jo;
						try {
							jo = typeAdapter.read(newJsonReader);
						} finally {
							// The body is closed even if reading fails.
							body.close();
						}
						result = new ResponseResult(jo);
					} catch (Exception exc) {
						ResponseError err = new ResponseError(exc);
						err.code = 0;
						err.reason = "parseError";
						result = new ResponseResult(err);
					}
				}

				// A null error in result.value is taken as success, and the result goes to
				// HandlerTask with argument 1.
				ResponseError nex = (ResponseError) result.value;
				if (nex == null) {
					try {
						request.handled = true;

						LogSink sink = LogSink.current();
						((ExecutorHolder) sink.value).mainExecutor.execute(
							new HandlerTask(this.request, result, 1, false));
					} catch (Exception exc) {
						exc.printStackTrace();
					}
					return;
				}

				// nex is not null so error
				dispatchResult(request, nex);
			} catch (Exception ex) {
				// Any exception not handled above, including a ResponseError thrown by execute, is
				// reported as connectionError with code 0.
				ResponseError error = new ResponseError(ex);
				error.reason = "connectionError";
				error.code = 0;
				
				dispatchResult(request, error);
			}
		} finally {
			// release the response on every path
			NullChecks.releaseResponse(this.request, resp);
		}
	}


}
