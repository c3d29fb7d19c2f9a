/*
 * Keeps one static status string that any class can set and read.
 */
package com.GaldeNia.KidsAnimal;

import android.app.Application;

public class GlobalVars extends Application
{
private static String status;

public static String getStatus()
	{
	return status;
	}

public static void setStatus(String aStatus)
	{
	status = aStatus;
	}
}
