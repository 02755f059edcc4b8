package com.bradelia.mahjongvfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * The launcher: shows a GLSurfaceView (GLES 1, the default) driven by AppRenderer and hands it
 * input, lifecycle commands and the messages the renderer sends back.
 */
public class AppActivity extends Activity
	{
	static
		{
		System.loadLibrary( "engine" );
		}

	GLSurfaceView iView;
	AppRenderer iRenderer;

	/**
	 * Acts on AppRenderer's messages on the main thread. This build has no sign-in, billing,
	 * advert or consent service, so those dialog ids are only logged: nothing is bought, shown or
	 * granted.
	 */
	final Handler iHandler= new Handler( Looper.getMainLooper() )
		{
		public void handleMessage( Message aMessage )
			{
			if ( aMessage.what == AppRenderer.EJniMsgLaunchMarketPlace )
				{
				Log.i( "AppActivity", "marketplace product " + aMessage.arg1 );
				openStorePage();
				}
			else if ( aMessage.arg1 == 106 )//exit requested
				finish();
			else if ( aMessage.arg1 == 1 )//share score
				{
				Intent intent= new Intent( Intent.ACTION_SEND );
				intent.setType( "text/plain" );
				intent.putExtra( Intent.EXTRA_TEXT, iRenderer.iDialogText );
				startActivity( intent );
				}
			else if ( aMessage.arg1 == 111 )//rate the app
				openStorePage();
			else
				Log.i( "AppActivity", "no service for dialog " + aMessage.arg1 );
			}
		};

	private void openStorePage()
		{
		startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=" + getPackageName() ) ) );
		}

	protected void onCreate( Bundle aSavedInstanceState )
		{
		super.onCreate( aSavedInstanceState );
		int isTablet= getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 1 : 0;
		// No advert banner in this build, and no consent service can say privacy isn't required.
		iRenderer= new AppRenderer( this, iHandler, 0, 0, isTablet, 1 );
		iView= new GLSurfaceView( this );
		iView.setRenderer( iRenderer );
		setContentView( iView );
		}

	public boolean onTouchEvent( MotionEvent aEvent )
		{
		int action= aEvent.getActionMasked();
		int x= (int)aEvent.getX();
		int y= (int)aEvent.getY();
		iView.queueEvent( () -> iRenderer.onPointerEvent( action, x, y ) );
		return true;
		}

	public boolean onKeyDown( int aKeyCode, KeyEvent aEvent )
		{
		return onKey( aKeyCode, aEvent ) || super.onKeyDown( aKeyCode, aEvent );
		}

	public boolean onKeyUp( int aKeyCode, KeyEvent aEvent )
		{
		return onKey( aKeyCode, aEvent ) || super.onKeyUp( aKeyCode, aEvent );
		}

	// The engine decides what Back does, so that key is taken here.
	private boolean onKey( int aKeyCode, KeyEvent aEvent )
		{
		int action= aEvent.getAction();
		iView.queueEvent( () -> iRenderer.onKeyEvent( action, aKeyCode ) );
		return aKeyCode == KeyEvent.KEYCODE_BACK;
		}

	protected void onPause()
		{
		super.onPause();
		iView.queueEvent( () -> iRenderer.onHandleCommand( 200 ) );
		iView.onPause();
		}

	protected void onResume()
		{
		super.onResume();
		iView.onResume();
		iView.queueEvent( () -> iRenderer.onHandleCommand( 201 ) );
		}

	public void onWindowFocusChanged( boolean aHasFocus )
		{
		super.onWindowFocusChanged( aHasFocus );
		iRenderer.handleWindowFocusChanged( aHasFocus );
		}
	}
