/*
 * Holds a parsed server reply: ok and login flags, a register flag, a result payload, and error
 * and success messages.
 */
package com.garvoza.zbx.net.okhttp;

public class ViewResult {

	private Object result;

	private boolean ok;

	private boolean login;
	/**
	 * Unlike the other fields, this one is package-private, and AiaiBaseTask never reads it.
	 */
	boolean needRegister;

	/**
	 * Starts as the same generic message AiaiBaseTask uses, so an unset errorMsg is never blank.
	 */
	private String errorMsg = "服务未响应，请稍后再试";
	private String successMsg;

	public String getErrorMsg() {
		return errorMsg;
	}

	public Object getResult() {
		return result;
	}

	public String getSuccessMsg() {
		return successMsg;
	}

	public boolean isLogin() {
		return login;
	}

	public boolean isNeedRegister() {
		return needRegister;
	}

	public boolean isOk() {
		return ok;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public void setNeedRegister(boolean needRegister) {
		this.needRegister = needRegister;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public void setResult(Object result) {
		this.result = result;
	}

	public void setSuccessMsg(String successMsg) {
		this.successMsg = successMsg;
	}

}
