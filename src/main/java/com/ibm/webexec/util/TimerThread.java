package com.ibm.webexec.util;

class TimerThread implements Runnable
{
	Thread newThread;
	Task aTask;
	int count;

	TimerThread(Task aTask)
	{
		this.aTask = aTask;
	}

	public void start()
	{
		// Each instance starts at most one thread.
		if (newThread == null)
		{
			newThread =  new Thread(this);
			newThread.start();
		}
	}

	public void stop()
	{
		if (null != newThread )
		{
			newThread.stop();
			newThread = null;
		}
	}

	public void run()
	{
		String propertyName = "noHeraldTimer";
		// The default is 20 seconds. Polling every half second, 20 gives 40 checks.
		int testTime = 20;
		String retVal = (String) aTask.getProperty(propertyName);
		if (retVal != null)
		{
			testTime = (Integer.valueOf(retVal)).intValue();
		}

		count = 0;
		/*
		 * Multiply the retrun from the proeprty file by 2
		 * because we sleep for half seconds and want to
		 * wait <i>testTime</i> seconds before firing messafe
		 * if the Herald applet has not picked up the Task.
		 */
		while (count < (testTime * 2))
		{
			try
			{
				Thread.sleep(500);
				if (aTask.getState() == Task.READY)
				{
					this.stop();
					return;
				}
			}
			catch (java.lang.InterruptedException e)
			{
				/* Ignore this */
			}
			count++;
		}

		aTask.noHeraldDetected();
		this.stop();

	}
}
