/*
 * Declares an injector type for XiaoMiPushReceiver whose builder extends AndroidInjector.Builder;
 * the class holds no logic of its own.
 */
package com.obsara.haoqi.di;

import com.obsara.haoqi.receiver.XiaoMiPushReceiver;

import dagger.android.AndroidInjector;

public abstract class XiaoMiPushReceiverModule {

    public interface ReceiverMembersInjector extends AndroidInjector<XiaoMiPushReceiver> {
        abstract class Builder extends AndroidInjector.Builder<XiaoMiPushReceiver> {

        }
    }
}
