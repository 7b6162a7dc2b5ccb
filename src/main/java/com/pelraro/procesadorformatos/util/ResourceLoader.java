package com.pelraro.procesadorformatos.util;

import java.io.InputStream;

/**
 * This class takes care of loading resource files
 * from the classpath.
*/
public class ResourceLoader 
{
    private ResourceLoader() {}	 //prevents this class to be instantiated
	/**
	 * Instance kept only so the static method can reach this class's own loader.
	 */
	private static Object hack = new ResourceLoader();
	
	/** 
	 * The method to call for loading a resource.
	*/
   public static InputStream load (String resource_name)
   {
       // The system loader is tried first and this class's loader second; null is returned if
       // neither finds the resource.
       InputStream in_stream = ClassLoader.getSystemResourceAsStream (resource_name);

       if (in_stream == null) {
           in_stream = hack.getClass().getClassLoader().getResourceAsStream(resource_name);
       }

       return in_stream;
   }
}
