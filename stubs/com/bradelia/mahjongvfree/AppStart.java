/*
 * Stand-in for the device. Robolectric hosts the app here and has no GPU: GLSurfaceView's thread
 * runs queued events but never gets a surface. This class makes the surface calls a device would
 * make, through a GL10 that only hands out texture names, then plays the player's actions given in
 * -Dplay, separated by commas: tap X Y, key CODE, frames N, pause, resume, restart.
 * Start: mvn -q test -Dtest=AppStart -Dplay="tap 500 800,pause,resume,key 4"
 */
package com.bradelia.mahjongvfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith( RobolectricTestRunner.class )
public class AppStart
	{
	/** A GL10 whose glGenTextures hands out the names 1, 2, 3 …; every other call does nothing. */
	static GL10 gl()
		{
		int[] lastName= new int[ 1 ];
		return (GL10)Proxy.newProxyInstance( GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, ( aProxy, aMethod, aArgs ) ->
			{
			if ( aMethod.getName().equals( "glGenTextures" ) )
				for ( int index= 0; index < (Integer)aArgs[ 0 ]; index++ )
					( (int[])aArgs[ 1 ] )[ (Integer)aArgs[ 2 ] + index ]= ++lastName[ 0 ];
			return null;
			} );
		}

	/** Launches AppActivity as a device does, then creates and sizes its surface and draws a frame. */
	static ActivityController<AppActivity> launch()
		{
		ShadowMediaPlayer.setMediaInfoProvider( aSource -> new ShadowMediaPlayer.MediaInfo( 250, 0 ) );
		ActivityController<AppActivity> controller= Robolectric.buildActivity( AppActivity.class ).create().start().resume().visible().windowFocusChanged( true );
		surface( controller.get() );
		onGlThread( controller.get(), () -> controller.get().iRenderer.onDrawFrame( gl() ) );
		shadowOf( Looper.getMainLooper() ).idle();
		return controller;
		}

	/** Creates and sizes the surface on a new GL context, as a device does at launch and on each resume. */
	static void surface( AppActivity aActivity )
		{
		GL10 gl= gl();
		onGlThread( aActivity, () ->
			{
			aActivity.iRenderer.onSurfaceCreated( gl, null );
			aActivity.iRenderer.onSurfaceChanged( gl, 1080, 1920 );
			} );
		}

	/** Runs aRunnable on the activity's GL thread and waits for it; what it throws is thrown here. */
	static void onGlThread( AppActivity aActivity, Runnable aRunnable )
		{
		CountDownLatch done= new CountDownLatch( 1 );
		RuntimeException[] failure= new RuntimeException[ 1 ];
		aActivity.iView.queueEvent( () ->
			{
			try
				{
				aRunnable.run();
				}
			catch ( RuntimeException e )
				{
				failure[ 0 ]= e;
				}
			done.countDown();
			} );
		try
			{
			if ( !done.await( 20, TimeUnit.SECONDS ) )
				throw new IllegalStateException( "the GL thread did not run the event" );
			}
		catch ( InterruptedException e )
			{
			throw new IllegalStateException( e );
			}
		if ( failure[ 0 ] != null )
			throw failure[ 0 ];
		}

	/** Waits until the GL thread and then the main looper have done all that was queued. */
	static void settle( AppActivity aActivity )
		{
		onGlThread( aActivity, () -> {} );
		shadowOf( Looper.getMainLooper() ).idle();
		}

	static void tap( AppActivity aActivity, int aX, int aY )
		{
		long now= SystemClock.uptimeMillis();
		aActivity.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_DOWN, aX, aY, 0 ) );
		aActivity.dispatchTouchEvent( MotionEvent.obtain( now, now, MotionEvent.ACTION_UP, aX, aY, 0 ) );
		}

	static void key( AppActivity aActivity, int aKeyCode )
		{
		aActivity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_DOWN, aKeyCode ) );
		aActivity.dispatchKeyEvent( new KeyEvent( KeyEvent.ACTION_UP, aKeyCode ) );
		}

	@Test
	public void play()
		{
		ShadowLog.stream= System.out;
		ActivityController<AppActivity> controller= launch();
		for ( String action : System.getProperty( "play", "" ).split( "," ) )
			{
			if ( action.isBlank() )
				continue;
			String[] word= action.trim().split( " +" );
			AppActivity activity= controller.get();
			System.out.println( "== " + action.trim() );
			switch ( word[ 0 ] )
				{
				case "tap":
					tap( activity, Integer.parseInt( word[ 1 ] ), Integer.parseInt( word[ 2 ] ) );
					break;
				case "key":
					key( activity, Integer.parseInt( word[ 1 ] ) );
					break;
				case "frames":
					GL10 gl= gl();
					onGlThread( activity, () ->
						{
						for ( int frame= 0; frame < Integer.parseInt( word[ 1 ] ); frame++ )
							activity.iRenderer.onDrawFrame( gl );
						} );
					break;
				case "pause":
					controller.pause().stop();
					break;
				case "resume":
					controller.restart().start().resume();
					surface( activity );
					break;
				case "restart":
					controller.pause();
					settle( activity );
					controller.stop().destroy();
					controller= launch();
					break;
				default:
					throw new IllegalArgumentException( "unknown action: " + action );
				}
			settle( controller.get() );
			Intent started= shadowOf( activity ).getNextStartedActivity();
			if ( started != null )
				System.out.println( "started " + started.getAction() + " " + ( started.getData() != null ? started.getData() : started.getStringExtra( Intent.EXTRA_TEXT ) ) );
			if ( controller.get().isFinishing() )
				System.out.println( "the activity is finishing" );
			}
		}
	}
