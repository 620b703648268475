/*
 * Describes one command-line command: its name, the name of the function to run, and a table of
 * options. Each option is marked as taking no parameter, a required one or an optional one.
 * Options are registered through addOptional. checkOptionAndParams then walks the argument tokens
 * against that table and returns either a failed instance or one holding each option with its
 * parameter or an empty string.
 */
package com.net.feimiaoquan.classroot.commandline;

import java.util.HashMap;

public class Command	{
	public static final byte	FALSE	= 0;
	public static final byte	TRUE	= 1;
	public static final byte	OPTIONAL= 2;
	
	private String name;
	private String function;
	
	/**
	 * Maps each option name to FALSE, TRUE or OPTIONAL. It is created lazily on the first
	 * addOptional, so it stays null for a command with no options.
	 */
	private HashMap<String,Byte> options;
	
	public String getName()	{
		return this.name;
	}
	public void setName(String name)	{
		this.name	= name;
	}
	
	public String getFunction()	{
		return this.function;
	}
	public void setFunction(String function)	{
		this.function	= function;
	}
	
	public byte getOptional(String option)	{
		if(this.options!=null && !this.options.isEmpty() && this.options.containsKey(option))	{
			return this.options.get(option);
		}
		// An unregistered option also yields FALSE, so callers cannot tell it apart from a
		// registered option that takes no parameter.
		return FALSE;
	}
	public void addOptional(String option, byte optional)	{
		if(this.options==null)	{
			this.options	= new HashMap<String,Byte>();
		}
		this.options.put(option, optional);
	}
	public void addOptional(String option, String optional)	{
		// Matching is case-insensitive, and any other text registers nothing.
		switch(optional.toLowerCase())	{
		case "true" : this.addOptional(option, TRUE); break;
		case "false": this.addOptional(option, FALSE); break;
		case "optional": this.addOptional(option, OPTIONAL); break;
		default: break;
		}
	}
	public void removeOptional(String option)	{
		if(this.options!=null && !this.options.isEmpty())	{
			this.options.remove(option);
		}
	}
	
	public CommandInstance checkOptionAndParams(String command, String[] params)	{
		CommandInstance instance	= CommandInstance.cretaeForSuccess(command);
		if(params==null || params.length==0)	{
			return instance;
		}else	{
			// Example with -v FALSE, -f TRUE and -o OPTIONAL: the tokens -f a.txt -o -v give -f
			// with a.txt, and i skips past a.txt. -o then gets an empty string because -v follows
			// it, and -v gets an empty string as the last token.
			for(int i=0;i<params.length;i++)	{
				String option = params[i];
				if(!isOption(option))	{
					return CommandInstance.createForFailed(command, "undefined option : "+option);
				}else	{
					if(this.options==null || !this.options.containsKey(option))	{
						return CommandInstance.createForFailed(command, "undefined option : "+option);
					}
					byte optional = this.options.get(option);
					switch(optional)	{
					case Command.FALSE:
						{	//параметр не допускается
							// A plain word after a no-parameter option fails here, and the error
							// names that word rather than the option.
							if(i<params.length-1 && !isOption(params[i+1]))	{
								return CommandInstance.createForFailed(command, "undefined option : "+params[i+1]);
							}
							instance.getOptions().put(option, "");
							break;
						}
					case Command.TRUE:
						{	//должен быть параметр
							if(i!=params.length-1)	{
								if(!isOption(params[i+1]))	{
									instance.getOptions().put(option, params[i+1]);
									i++;
								}else	{
									return CommandInstance.createForFailed(command, "undefined param : "+params[i+1]);
								}
							}else	{
								return CommandInstance.createForFailed(command, "this option need param(s) : "+params[i]);
							}
							break;
						}
					case Command.OPTIONAL:
						{	//параметр необязателен
							if(i==params.length-1 || isOption(params[i+1]))	{
								instance.getOptions().put(option, "");
							}else	{
								if(!isOption(params[i+1]))	{
									instance.getOptions().put(option, params[i+1]);
									i++;
								}
							}
							break;
						}
					default: break;
					}
				}
			}
			return instance;
		}
	}
	
	/**
	 * Any non-empty token starting with a dash counts, including a lone dash.
	 */
	public boolean isOption(String str)	{
		return (str==null || str.equals("") || !str.startsWith("-")) ? false : true;
	}
}
