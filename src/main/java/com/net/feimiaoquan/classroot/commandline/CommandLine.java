/*
 * Keeps a static table of commands loaded from a JSON asset. A typed line is run by looking up its
 * first word, checking the remaining words against that command's options, and invoking the
 * configured function by reflection. init must run before launch, or every lookup misses and
 * launch does nothing.
 */
package com.net.feimiaoquan.classroot.commandline;

import android.content.Context;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.net.feimiaoquan.redirect.resolverB.util.Util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class CommandLine	{
	private static HashMap<String,Command> commandTable = new HashMap<String,Command>();
	
	public static void init(Context context, String filepath)	{
		try	{
			String text = Util.loadTextAsset(context, filepath);
			// Expects an array of objects with name, function and an options array of objects with
			// name and param. A later entry with the same name replaces an earlier one, and a
			// parse error stops loading but keeps the commands already added.
			JSONArray jsonArray = JSONArray.parseArray(text);
			for(int i=0;i<jsonArray.size();i++)	{
				JSONObject obj = jsonArray.getJSONObject(i);
				Command cmd = new Command();
				cmd.setName(obj.getString("name"));
				cmd.setFunction(obj.getString("function"));
				
				JSONArray optionsArr = obj.getJSONArray("options");
				for(int j=0;j<optionsArr.size();j++)	{
					JSONObject jsonObject = optionsArr.getJSONObject(j);
					cmd.addOptional(jsonObject.getString("name"), jsonObject.getString("param"));
				}
				
				commandTable.put(cmd.getName(), cmd);
			}
		}catch(Exception ex)	{
			ex.printStackTrace();
		}
	}
	
	public static void launch(String text)	{
		// Leading whitespace yields an empty first token, which matches no command.
		String[] arr	= text.split("\\s+");
		if(arr==null || arr.length==0)	{
			return;
		}
		String cmd		= arr[0];
		
		// obtain command instance and whether chech is OK
		Command command	= null;
		if(commandTable.containsKey(cmd))	{
			command	= commandTable.get(cmd);
		}
		if(command==null)	{
			return;
		}
		
		
		// obtain command-line args
		String[] args = null;
		if(arr.length>1)	{
			args = Arrays.copyOfRange(arr, 1, arr.length);/* from 1 to arr.length-1*/
		}
		
		//	check the command line correct or not.
		CommandInstance commandInstance = command.checkOptionAndParams(cmd, args);	
		// Any check failure returns silently, so the reason stored in the instance is never
		// reported.
		if(!commandInstance.isRight())	{
			return;
		}
		
		
		// call the configured method by reflection. CommandInstane contains the result of the check.
		String function	= command.getFunction();
		Class<CommandLine> clazz	= CommandLine.class;
		try	{
			// The function must name a public static method of CommandLine taking one
			// CommandInstance, because getMethod only finds public methods and invoke is given a
			// null target.
			Method method	=	clazz.getMethod(function, CommandInstance.class);
			method.invoke(null, commandInstance);
		}catch(Exception ex)	{
			ex.printStackTrace();
		}
	}
	
	private static void cmd_DataBase(CommandInstance instance)	{
	
	}
}
