/*
 * Holds the result of checking one command line and is built only through its two static
 * factories, so success always carries an empty message and failure carries the given reason. The
 * options map starts empty, and getOptions returns that same map so callers fill it directly.
 */
package com.net.feimiaoquan.classroot.commandline;

import java.util.HashMap;

/**
 * 一条命令行的检查结果：命令名、是否正确（错误时带原因）以及解析出的 选项 -> 参数。
 */
public class CommandInstance	{
	private String command;
	private boolean right;
	private String message;
	private HashMap<String,String> options	= new HashMap<String,String>();

	private CommandInstance(String command, boolean right, String message)	{
		this.command	= command;
		this.right		= right;
		this.message	= message;
	}

	public static CommandInstance cretaeForSuccess(String command)	{
		return new CommandInstance(command, true, "");
	}

	public static CommandInstance createForFailed(String command, String message)	{
		return new CommandInstance(command, false, message);
	}

	public boolean isRight()	{
		return this.right;
	}

	public HashMap<String,String> getOptions()	{
		return this.options;
	}
}
