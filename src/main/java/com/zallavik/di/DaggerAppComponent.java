/*
 * Wires the application's object graph through Dagger providers. It builds one application-wide
 * set of lazily created, memoized network, cache and scheduler objects, and a separate per-screen
 * subcomponent for each of five activities and five support fragments. Builder checks the supplied
 * modules, the private constructor runs initialize once, and inject(BaseApplication) gives the
 * application six dispatching injectors. When a screen is injected, its dispatcher looks up the
 * screen's class in a map and gets a fresh subcomponent builder from it. The builder is seeded
 * with the screen instance and builds an implementation that assembles view, model and presenter
 * from the shared providers, then fills the screen's fields.
 */
package com.zallavik.di;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;
import com.zallavik.account.contract.InviteContract;
import com.zallavik.account.contract.LoginContract;
import com.zallavik.account.model.InviterModel;
import com.zallavik.account.model.InviterModel_Factory;
import com.zallavik.account.model.InviterModel_MembersInjector;
import com.zallavik.account.model.LoginModel;
import com.zallavik.account.model.LoginModel_Factory;
import com.zallavik.account.model.LoginModel_MembersInjector;
import com.zallavik.account.presenter.InvitePresenter;
import com.zallavik.account.presenter.InvitePresenter_Factory;
import com.zallavik.account.presenter.LoginPresenter;
import com.zallavik.account.presenter.LoginPresenter_Factory;
import com.zallavik.account.ui.InviteActivity;
import com.zallavik.account.ui.InviteActivity_MembersInjector;
import com.zallavik.account.ui.LoginActivity;
import com.zallavik.account.ui.LoginActivity_MembersInjector;
import com.zallavik.browser.contract.BrowserContract;
import com.zallavik.browser.model.BrowserModel;
import com.zallavik.browser.model.BrowserModel_Factory;
import com.zallavik.browser.model.BrowserModel_MembersInjector;
import com.zallavik.browser.presenter.BrowserPresenter;
import com.zallavik.browser.presenter.BrowserPresenter_Factory;
import com.zallavik.browser.ui.BrowserActivity;
import com.zallavik.browser.ui.BrowserActivity_MembersInjector;
import com.zallavik.corelib.base.BaseApplication;
import com.zallavik.corelib.base.BaseApplication_MembersInjector;
import com.zallavik.corelib.di.module.AppModule;
import com.zallavik.corelib.di.module.AppModule_ProvideApplicationFactory;
import com.zallavik.corelib.di.module.AppModule_ProvideSchedulersFactory;
import com.zallavik.corelib.di.module.CacheModule;
import com.zallavik.corelib.di.module.CacheModule_ProvideRxCacheFactory;
import com.zallavik.corelib.di.module.GlobalConfigModule;
import com.zallavik.corelib.di.module.GlobalConfigModule_ProvideBaseUrlFactory;
import com.zallavik.corelib.di.module.GlobalConfigModule_ProvideHttpRequestHandlerFactory;
import com.zallavik.corelib.di.module.GlobalConfigModule_ProvideInterceptorsFactory;
import com.zallavik.corelib.di.module.HttpClientModule;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideClientBuilderFactory;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideClientFactory;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideGsonFactory;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideInterceptFactory;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideRetrofitBuilderFactory;
import com.zallavik.corelib.di.module.HttpClientModule_ProvideRetrofitFactory;
import com.zallavik.corelib.di.module.ServiceModule;
import com.zallavik.corelib.di.module.ServiceModule_ProvideUserInfoServiceFactory;
import com.zallavik.corelib.di.module.sheduler.SchedulerProvider;
import com.zallavik.corelib.http.base.interceptor.HttpRequestHandler;
import com.zallavik.corelib.http.base.interceptor.RequestInterceptor;
import com.zallavik.corelib.http.base.interceptor.RequestInterceptor_Factory;
import com.zallavik.corelib.http.cache.CacheProviders;
import com.zallavik.corelib.http.cache.CacheProviders_Factory;
import com.zallavik.corelib.http.service.ServiceManager;
import com.zallavik.corelib.http.service.ServiceManager_Factory;
import com.zallavik.corelib.http.service.UserInfoService;
import com.zallavik.di.activity.BrowserActivityModule_ProvideModelFactory;
import com.zallavik.di.activity.BrowserActivityModule_ProvideViewFactory;
import com.zallavik.di.activity.InviteActivityModule_ProvideModelFactory;
import com.zallavik.di.activity.InviteActivityModule_ProvideViewFactory;
import com.zallavik.di.activity.LoginActivityModule_ProvideModelFactory;
import com.zallavik.di.activity.LoginActivityModule_ProvideViewFactory;
import com.zallavik.di.activity.MainActivityModule_ProvideModelFactory;
import com.zallavik.di.activity.MainActivityModule_ProvideViewFactory;
import com.zallavik.di.activity.SearchActivityModule_ProvideModelFactory;
import com.zallavik.di.activity.SearchActivityModule_ProvideViewFactory;
import com.zallavik.di.fragment.CircleContainFragmentModule_ProvideModelFactory;
import com.zallavik.di.fragment.CircleContainFragmentModule_ProvideViewFactory;
import com.zallavik.di.fragment.CircleFragmentModule_ProvideModelFactory;
import com.zallavik.di.fragment.CircleFragmentModule_ProvideViewFactory;
import com.zallavik.di.fragment.HomeFragmentModule_ProvideModelFactory;
import com.zallavik.di.fragment.HomeFragmentModule_ProvideViewFactory;
import com.zallavik.di.fragment.MainFragmentModule_ProvideModelFactory;
import com.zallavik.di.fragment.MainFragmentModule_ProvideViewFactory;
import com.zallavik.di.fragment.MyFragmentModule_ProvideModelFactory;
import com.zallavik.di.fragment.MyFragmentModule_ProvideViewFactory;
import com.zallavik.home.contract.CircleContainContract;
import com.zallavik.home.contract.CircleContract;
import com.zallavik.home.contract.HomeContract;
import com.zallavik.home.contract.MainFragmentContract;
import com.zallavik.home.contract.MyContract;
import com.zallavik.home.model.CircleContainModel;
import com.zallavik.home.model.CircleContainModel_Factory;
import com.zallavik.home.model.CircleContainModel_MembersInjector;
import com.zallavik.home.model.CircleModel;
import com.zallavik.home.model.CircleModel_Factory;
import com.zallavik.home.model.CircleModel_MembersInjector;
import com.zallavik.home.model.HomeModel;
import com.zallavik.home.model.HomeModel_Factory;
import com.zallavik.home.model.HomeModel_MembersInjector;
import com.zallavik.home.model.MainFragmentModel;
import com.zallavik.home.model.MainFragmentModel_Factory;
import com.zallavik.home.model.MainFragmentModel_MembersInjector;
import com.zallavik.home.model.MyModel;
import com.zallavik.home.model.MyModel_Factory;
import com.zallavik.home.model.MyModel_MembersInjector;
import com.zallavik.home.presenter.CircleContainPresenter;
import com.zallavik.home.presenter.CircleContainPresenter_Factory;
import com.zallavik.home.presenter.CirclePresenter;
import com.zallavik.home.presenter.CirclePresenter_Factory;
import com.zallavik.home.presenter.HomePresenter;
import com.zallavik.home.presenter.HomePresenter_Factory;
import com.zallavik.home.presenter.MainFragmentPresenter;
import com.zallavik.home.presenter.MainFragmentPresenter_Factory;
import com.zallavik.home.presenter.MyPresenter;
import com.zallavik.home.presenter.MyPresenter_Factory;
import com.zallavik.home.ui.CircleContainFragment;
import com.zallavik.home.ui.CircleContainFragment_MembersInjector;
import com.zallavik.home.ui.HomeFragment;
import com.zallavik.home.ui.HomeFragment_MembersInjector;
import com.zallavik.home.ui.MainFragment;
import com.zallavik.home.ui.MainFragment_MembersInjector;
import com.zallavik.home.ui.MyFragment;
import com.zallavik.home.ui.MyFragment_MembersInjector;
import com.zallavik.home.ui.QieCircleFragment;
import com.zallavik.home.ui.QieCircleFragment_MembersInjector;
import com.zallavik.main.contract.MainContract;
import com.zallavik.main.model.MainModel;
import com.zallavik.main.model.MainModel_Factory;
import com.zallavik.main.model.MainModel_MembersInjector;
import com.zallavik.main.presenter.MainPresenter;
import com.zallavik.main.presenter.MainPresenter_Factory;
import com.zallavik.main.ui.MainActivity;
import com.zallavik.main.ui.MainActivity_MembersInjector;
import com.zallavik.search.SearchActivity;
import com.zallavik.search.SearchActivity_MembersInjector;
import com.zallavik.search.contract.SearchContract;
import com.zallavik.search.model.SearchModel;
import com.zallavik.search.model.SearchModel_Factory;
import com.zallavik.search.model.SearchModel_MembersInjector;
import com.zallavik.search.presenter.SearchPresenter;
import com.zallavik.search.presenter.SearchPresenter_Factory;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Every field is assigned only inside initialize and never reassigned, so every
 * subcomponent built later reads the same provider objects through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped: get() returns a new MainActivitySubcomponentBuilder on every call, so each
   * MainActivity injection gets its own subcomponent and its own view, model and presenter.
   */
  private Provider<ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Holds the same provider object as the builder provider above, cast to the factory type the
   * activity map expects; the cast creates no second builder source.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Paired with the factory provider below in the same way as the MainActivity pair: one
   * builder-typed view and one factory-typed view of a single provider.
   */
  private Provider<ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent.Builder>
      searchActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      searchActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent.Builder>
      browserActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      browserActivitySubcomponentFactoryProvider;

  private Provider<ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent.Builder>
      inviteActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      inviteActivitySubcomponentFactoryProvider;

  /**
   * Map from activity class to subcomponent factory provider, with one entry for each of the five
   * activities; the dispatching activity injector reads it to choose a subcomponent.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activitySubcomponentFactoryMapProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() may construct a new dispatcher, but every dispatcher
   * reads the same activity map, so they all behave alike.
   */
  private Provider<DispatchingAndroidInjector<Activity>> frameworkActivityInjector;

  /**
   * Framework (non-support) fragment dispatcher built on an empty map, so no framework fragment
   * class has a subcomponent in this component.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> frameworkFragmentInjector;

  private Provider<FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  /**
   * Support fragment factories are typed against android.support.v4.app.Fragment, a different type
   * from the framework Fragment imported at the top.
   */
  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
      homeFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent.Builder>
      mainFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
      mainFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent.Builder>
      qieCircleFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
      qieCircleFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent.Builder>
      myFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
      myFragmentSubcomponentFactoryProvider;

  private Provider<FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent.Builder>
      circleContainFragmentSubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
      circleContainFragmentSubcomponentFactoryProvider;

  /**
   * Support fragment map, read by supportFragmentInjector in the same way the activity map is read
   * by frameworkActivityInjector.
   */
  private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
      supportFragmentSubcomponentFactoryMapProvider;

  /**
   * Also passed to each activity's members injector, not only to the application.
   */
  private Provider<DispatchingAndroidInjector<android.support.v4.app.Fragment>> supportFragmentInjector;

  /**
   * Receiver, service and content-provider dispatchers all sit on empty maps; they exist because
   * BaseApplication's members injector takes all six dispatchers.
   */
  private Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjector;

  private Provider<DispatchingAndroidInjector<Service>> serviceInjector;

  private Provider<DispatchingAndroidInjector<ContentProvider>> contentProviderInjector;

  /**
   * Fills the six dispatcher fields of the application, and is used only by
   * inject(BaseApplication).
   */
  private MembersInjector<BaseApplication> baseApplicationMembersInjector;

  /**
   * RxCache is memoized, so every CacheProviders built on it shares one cache instance.
   */
  private Provider<RxCache> rxCacheProvider;

  /**
   * Application-wide; every model members injector in the ten subcomponents reads this provider,
   * so all models share one CacheProviders.
   */
  private Provider<CacheProviders> cacheProvidersProvider;

  /**
   * Shared scheduler provider, handed to every model together with the cache providers.
   */
  private Provider<SchedulerProvider> schedulersProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Builder for the client; the client provider below consumes it once, because the client itself
   * is memoized.
   */
  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<HttpRequestHandler> httpRequestHandlerProvider;

  private Provider<RequestInterceptor> requestInterceptorProvider;

  /**
   * The request interceptor exposed as a plain OkHttp Interceptor by HttpClientModule.
   */
  private Provider<Interceptor> interceptorProvider;

  /**
   * Extra interceptors from the global config, kept apart from the single request interceptor.
   */
  private Provider<List<Interceptor>> interceptorsProvider;

  /**
   * One OkHttpClient per component, built from its builder, the request interceptor and the
   * configured list.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<HttpUrl> baseUrlProvider;

  /**
   * One Retrofit per component; every service created from it shares the same client and base URL.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<UserInfoService> userInfoServiceProvider;

  /**
   * ServiceManager is the only network object the subcomponent models take through their
   * constructors.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseApplication> applicationProvider;

  /**
   * Private, so a component exists only after Builder.build has checked its modules; all wiring
   * happens in initialize.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers set the required modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider in dependency order. A factory captures provider objects, not values,
   * so each field it receives must already be assigned when it is passed, or the factory would
   * keep null. No object is created here: DoubleCheck defers each value to its first get() and
   * returns that same instance from then on.
   */
  private void initialize(final Builder builder) {
    // Gson, Retrofit.Builder and OkHttpClient.Builder come straight from HttpClientModule and need
    // no other providers, so they go first.
    this.gsonProvider = DoubleCheck.provider(HttpClientModule_ProvideGsonFactory.create(builder.httpClientModule));
    this.retrofitBuilderProvider = DoubleCheck.provider(HttpClientModule_ProvideRetrofitBuilderFactory.create(builder.httpClientModule));
    this.okHttpClientBuilderProvider = DoubleCheck.provider(HttpClientModule_ProvideClientBuilderFactory.create(builder.httpClientModule));
    // The request handler from GlobalConfigModule is the only input to RequestInterceptor, so it
    // must be assigned on the line before it.
    this.httpRequestHandlerProvider = DoubleCheck.provider(GlobalConfigModule_ProvideHttpRequestHandlerFactory.create(builder.globalConfigModule));
    this.requestInterceptorProvider = DoubleCheck.provider(RequestInterceptor_Factory.create(httpRequestHandlerProvider));
    // HttpClientModule turns the memoized RequestInterceptor into the Interceptor the client
    // consumes.
    this.interceptorProvider = DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(builder.httpClientModule, requestInterceptorProvider));
    this.interceptorsProvider = DoubleCheck.provider(GlobalConfigModule_ProvideInterceptorsFactory.create(builder.globalConfigModule));
    // The client needs its builder, the request interceptor and the extra list, which is why those
    // three are assigned above this line.
    this.okHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideClientFactory.create(builder.httpClientModule, okHttpClientBuilderProvider, interceptorProvider, interceptorsProvider));
    // Base URL from the global config, memoized like the rest; Retrofit is its only consumer here.
    this.baseUrlProvider = DoubleCheck.provider(GlobalConfigModule_ProvideBaseUrlFactory.create(builder.globalConfigModule));
    // Retrofit combines its builder, the client and the base URL, so the first get() on it also
    // causes the client and interceptors to be built.
    this.retrofitProvider = DoubleCheck.provider(HttpClientModule_ProvideRetrofitFactory.create(builder.httpClientModule, retrofitBuilderProvider, okHttpClientProvider, baseUrlProvider));
    // Trace of a first ServiceManager request: ServiceManager needs UserInfoService, which needs
    // Retrofit, which needs OkHttpClient, which needs the interceptor, which needs
    // RequestInterceptor and then the handler. Each object is built once and then reused.
    this.userInfoServiceProvider = DoubleCheck.provider(ServiceModule_ProvideUserInfoServiceFactory.create(builder.serviceModule, retrofitProvider));
    this.serviceManagerProvider = DoubleCheck.provider(ServiceManager_Factory.create(userInfoServiceProvider));
    // Memoized provider for the application object held by AppModule.
    this.applicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Anonymous factory with no memoization: each get() makes a new builder. A builder holds
    // exactly one target, so it cannot be shared between activity instances.
    this.mainActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    // Raw cast that reuses the builder provider as the factory provider; the activity map stores
    // it under the factory type.
    this.mainActivitySubcomponentFactoryProvider = (Provider) mainActivitySubcomponentBuilderProvider;
    // SearchActivity gets the same fresh-builder-per-get pattern as MainActivity.
    this.searchActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent.Builder get() {
        return new SearchActivitySubcomponentBuilder();
      }
    };
    this.searchActivitySubcomponentFactoryProvider = (Provider) searchActivitySubcomponentBuilderProvider;
    // Factory for LoginActivity builders; a new one is made for every injection request.
    this.loginActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentFactoryProvider = (Provider) loginActivitySubcomponentBuilderProvider;
    // Factory for BrowserActivity builders, unmemoized for the same reason as the others.
    this.browserActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent.Builder get() {
        return new BrowserActivitySubcomponentBuilder();
      }
    };
    this.browserActivitySubcomponentFactoryProvider = (Provider) browserActivitySubcomponentBuilderProvider;
    // Factory for InviteActivity builders; it becomes the fifth and last entry in the activity
    // map.
    this.inviteActivitySubcomponentBuilderProvider = new dagger.internal.Factory<ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent.Builder>() {
      @Override
      public ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent.Builder get() {
        return new InviteActivitySubcomponentBuilder();
      }
    };
    this.inviteActivitySubcomponentFactoryProvider = (Provider) inviteActivitySubcomponentBuilderProvider;
    // Five entries, one per activity class, and 5 is the size the map builder expects. Lookup goes
    // by the runtime class of the instance, so a subclass of any of these activities has no entry.
    this.activitySubcomponentFactoryMapProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(5)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
            .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
            .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
            .put(BrowserActivity.class, (Provider) browserActivitySubcomponentFactoryProvider)
            .put(InviteActivity.class, (Provider) inviteActivitySubcomponentFactoryProvider)
            .build();
    // Example: injecting a SearchActivity looks up SearchActivity.class and calls that provider's
    // get() for a new SearchActivitySubcomponentBuilder. The builder is seeded with the activity,
    // SearchActivitySubcomponentImpl is built, and its inject fills the fields.
    this.frameworkActivityInjector = DispatchingAndroidInjector_Factory.create(activitySubcomponentFactoryMapProvider);
    // Empty map: asking this dispatcher to inject any framework fragment finds no factory.
    this.frameworkFragmentInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>empty());
    // Fragment builders follow the activity pattern: each get() returns a new builder for one
    // fragment instance.
    this.homeFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    // The fragment map stores this provider under the factory type, so it is cast here.
    this.homeFragmentSubcomponentFactoryProvider = (Provider) homeFragmentSubcomponentBuilderProvider;
    this.mainFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent.Builder>() {
      @Override
      public FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent.Builder get() {
        return new MainFragmentSubcomponentBuilder();
      }
    };
    this.mainFragmentSubcomponentFactoryProvider = (Provider) mainFragmentSubcomponentBuilderProvider;
    // QieCircleFragment gets its own builder class, and its subcomponent is wired from the Circle
    // module, model and presenter.
    this.qieCircleFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent.Builder>() {
      @Override
      public FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent.Builder get() {
        return new QieCircleFragmentSubcomponentBuilder();
      }
    };
    this.qieCircleFragmentSubcomponentFactoryProvider = (Provider) qieCircleFragmentSubcomponentBuilderProvider;
    this.myFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent.Builder>() {
      @Override
      public FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent.Builder get() {
        return new MyFragmentSubcomponentBuilder();
      }
    };
    this.myFragmentSubcomponentFactoryProvider = (Provider) myFragmentSubcomponentBuilderProvider;
    this.circleContainFragmentSubcomponentBuilderProvider = new dagger.internal.Factory<FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent.Builder>() {
      @Override
      public FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent.Builder get() {
        return new CircleContainFragmentSubcomponentBuilder();
      }
    };
    this.circleContainFragmentSubcomponentFactoryProvider = (Provider) circleContainFragmentSubcomponentBuilderProvider;
    // Five support fragment classes, each keyed by exact class like the activity map.
    this.supportFragmentSubcomponentFactoryMapProvider =
        MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(5)
            .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
            .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
            .put(QieCircleFragment.class, (Provider) qieCircleFragmentSubcomponentFactoryProvider)
            .put(MyFragment.class, (Provider) myFragmentSubcomponentFactoryProvider)
            .put(CircleContainFragment.class, (Provider) circleContainFragmentSubcomponentFactoryProvider)
            .build();
    // Support fragments are injected through this dispatcher; every activity subcomponent also
    // receives it.
    this.supportFragmentInjector = DispatchingAndroidInjector_Factory.create(supportFragmentSubcomponentFactoryMapProvider);
    // Empty maps for receivers, services and content providers, needed only to complete
    // BaseApplication's injector arguments.
    this.broadcastReceiverInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends BroadcastReceiver>, AndroidInjector.Factory<? extends BroadcastReceiver>>empty());
    this.serviceInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>empty());
    this.contentProviderInjector = DispatchingAndroidInjector_Factory.create(MapProviderFactory.<Class<? extends ContentProvider>, AndroidInjector.Factory<? extends ContentProvider>>empty());
    // All six dispatchers are assigned above. The members injector keeps their providers and reads
    // them only when inject(BaseApplication) runs.
    this.baseApplicationMembersInjector =
        BaseApplication_MembersInjector.create(
            frameworkActivityInjector,
            frameworkFragmentInjector,
            supportFragmentInjector,
            broadcastReceiverInjector,
            serviceInjector,
            contentProviderInjector);
    // Cache and scheduler providers are assigned last. That is enough because subcomponents read
    // them only when they are built, after this method has returned.
    this.rxCacheProvider = DoubleCheck.provider(CacheModule_ProvideRxCacheFactory.create(builder.cacheModule));
    this.cacheProvidersProvider = DoubleCheck.provider(CacheProviders_Factory.create(rxCacheProvider));
    // Scheduler provider from AppModule, memoized so every model gets the same SchedulerProvider.
    this.schedulersProvider = DoubleCheck.provider(AppModule_ProvideSchedulersFactory.create(builder.appModule));
  }

  /**
   * Injects the application with the six dispatchers. In the code shown, this is the only place
   * the application's fields are filled.
   */
  @Override
  public void inject(BaseApplication arg0) {
    baseApplicationMembersInjector.injectMembers(arg0);
  }

  /**
   * Holds one MainActivity between seedInstance and build; the map provider makes a new builder
   * for each injection.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder {
    /**
     * Stays null until seedInstance is called; buildSubcomponent refuses to build without it.
     */
    private MainActivity target;

    /**
     * Returns the subcomponent as an AndroidInjector, which the dispatcher then calls inject on.
     */
    @Override
    public AndroidInjector<MainActivity> build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException with the activity's canonical class name if seedInstance was
     * never called; otherwise it passes itself so the implementation can read target.
     */
    public ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * checkNotNull rejects null, so only a non-null target can reach buildSubcomponent.
     */
    @Override
    public void seedInstance(MainActivity arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for SearchActivity subcomponents: seedInstance must come before build, or build
   * throws.
   */
  private final class SearchActivitySubcomponentBuilder
      extends ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent.Builder {
    private SearchActivity target;

    @Override
    public AndroidInjector<SearchActivity> build() {
      return buildSubcomponent();
    }

    /**
     * Fails with the canonical name of SearchActivity when no activity was seeded.
     */
    public ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(SearchActivity.class.getCanonicalName() + " must be set");
      }
      return new SearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SearchActivity arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for LoginActivity; one instance serves one injection.
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent.Builder {
    private LoginActivity target;

    @Override
    public AndroidInjector<LoginActivity> build() {
      return buildSubcomponent();
    }

    /**
     * Guards against building without a LoginActivity, then hands the builder to the
     * implementation, which reads target from it.
     */
    public ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for BrowserActivity, with the same seed-then-build order.
   */
  private final class BrowserActivitySubcomponentBuilder
      extends ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent.Builder {
    private BrowserActivity target;

    @Override
    public AndroidInjector<BrowserActivity> build() {
      return buildSubcomponent();
    }

    /**
     * A missing BrowserActivity yields IllegalStateException instead of a subcomponent built
     * around null.
     */
    public ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(BrowserActivity.class.getCanonicalName() + " must be set");
      }
      return new BrowserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrowserActivity arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same contract as MainActivitySubcomponentBuilder, for InviteActivity.
   */
  private final class InviteActivitySubcomponentBuilder
      extends ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent.Builder {
    private InviteActivity target;

    @Override
    public AndroidInjector<InviteActivity> build() {
      return buildSubcomponent();
    }

    /**
     * The target check comes before construction, so InviteActivitySubcomponentImpl always sees a
     * seeded activity.
     */
    public ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(InviteActivity.class.getCanonicalName() + " must be set");
      }
      return new InviteActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InviteActivity arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for HomeFragment subcomponents, seeded with the support fragment being injected.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent.Builder {
    private HomeFragment target;

    @Override
    public AndroidInjector<HomeFragment> build() {
      return buildSubcomponent();
    }

    /**
     * Throws IllegalStateException naming HomeFragment when seedInstance was skipped.
     */
    public FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for MainFragment; one builder per injected fragment.
   */
  private final class MainFragmentSubcomponentBuilder
      extends FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent.Builder {
    private MainFragment target;

    @Override
    public AndroidInjector<MainFragment> build() {
      return buildSubcomponent();
    }

    public FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainFragment arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for MyFragment, with the same seed-then-build order.
   */
  private final class MyFragmentSubcomponentBuilder
      extends FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent.Builder {
    private MyFragment target;

    @Override
    public AndroidInjector<MyFragment> build() {
      return buildSubcomponent();
    }

    public FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(MyFragment.class.getCanonicalName() + " must be set");
      }
      return new MyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFragment arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for QieCircleFragment; build refuses an unseeded builder.
   */
  private final class QieCircleFragmentSubcomponentBuilder
      extends FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent.Builder {
    private QieCircleFragment target;

    @Override
    public AndroidInjector<QieCircleFragment> build() {
      return buildSubcomponent();
    }

    public FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(QieCircleFragment.class.getCanonicalName() + " must be set");
      }
      return new QieCircleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(QieCircleFragment arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Builder for CircleContainFragment, the fifth entry in the support fragment map.
   */
  private final class CircleContainFragmentSubcomponentBuilder
      extends FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent.Builder {
    private CircleContainFragment target;

    @Override
    public AndroidInjector<CircleContainFragment> build() {
      return buildSubcomponent();
    }

    /**
     * Checks the seeded fragment, then builds the implementation from this builder.
     */
    public FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent buildSubcomponent() {
      if (target == null) {
        throw new IllegalStateException(CircleContainFragment.class.getCanonicalName() + " must be set");
      }
      return new CircleContainFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CircleContainFragment arg0) {
      this.target = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-MainActivity graph. View and model are memoized for this subcomponent, the presenter is
   * not, and ServiceManager, cache providers and schedulers come from the outer component.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivitiesModuleApp_ContributeMainActivitytInjector.MainActivitySubcomponent {
    private Provider<MainActivity> targetProvider;

    private Provider<MainContract.View> viewProvider;

    private MembersInjector<MainModel> mainModelMembersInjector;

    private Provider<MainModel> mainModelProvider;

    private Provider<MainContract.Model> modelProvider;

    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Wraps the seeded activity so it can be passed where a provider is expected; the view
      // factory turns it into MainContract.View.
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(MainActivityModule_ProvideViewFactory.create(targetProvider));
      // The model gets the shared cache providers and schedulers as fields, filled after its
      // constructor has received ServiceManager.
      this.mainModelMembersInjector =
          MainModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      // Unscoped: each get() would build a new MainModel; the DoubleCheck on the next step limits
      // it to one per subcomponent.
      this.mainModelProvider =
          MainModel_Factory.create(mainModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider = DoubleCheck.provider(MainActivityModule_ProvideModelFactory.create(mainModelProvider));
      // The presenter has nothing to field-inject, hence the no-op injector; it takes view and
      // model through its constructor. Each get() makes a new presenter, but every one shares the
      // single view and model.
      this.mainPresenterProvider =
          MainPresenter_Factory.create(
              MembersInjectors.<MainPresenter>noOp(), viewProvider, modelProvider);
      // Besides the presenter provider, the activity receives both fragment dispatchers from the
      // outer component.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              mainPresenterProvider);
    }

    /**
     * Fills the activity's fields. The dispatcher calls this once, right after building the
     * subcomponent for that instance.
     */
    @Override
    public void inject(MainActivity arg0) {
      mainActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-SearchActivity graph, built the same way as the MainActivity one, with the Search
   * contract, model and presenter.
   */
  private final class SearchActivitySubcomponentImpl
      implements ActivitiesModuleApp_ContributeSearchActivitytInjector.SearchActivitySubcomponent {
    private Provider<SearchActivity> targetProvider;

    private Provider<SearchContract.View> viewProvider;

    private MembersInjector<SearchModel> searchModelMembersInjector;

    private Provider<SearchModel> searchModelProvider;

    private Provider<SearchContract.Model> modelProvider;

    private Provider<SearchPresenter> searchPresenterProvider;

    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private SearchActivitySubcomponentImpl(SearchActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final SearchActivitySubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      // The seeded SearchActivity becomes the memoized SearchContract.View.
      this.viewProvider = DoubleCheck.provider(SearchActivityModule_ProvideViewFactory.create(targetProvider));
      this.searchModelMembersInjector =
          SearchModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.searchModelProvider =
          SearchModel_Factory.create(searchModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      // One SearchContract.Model per subcomponent, even though SearchModel's own factory is
      // unscoped.
      this.modelProvider =
          DoubleCheck.provider(SearchActivityModule_ProvideModelFactory.create(searchModelProvider));
      this.searchPresenterProvider =
          SearchPresenter_Factory.create(
              MembersInjectors.<SearchPresenter>noOp(), viewProvider, modelProvider);
      // Same three inputs as MainActivity: support and framework fragment dispatchers plus the
      // presenter provider.
      this.searchActivityMembersInjector =
          SearchActivity_MembersInjector.create(
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              searchPresenterProvider);
    }

    @Override
    public void inject(SearchActivity arg0) {
      searchActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-LoginActivity graph; LoginModel takes ServiceManager like the other models.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivitiesModuleApp_ContributeLoginActivitytInjector.LoginActivitySubcomponent {
    private Provider<LoginActivity> targetProvider;

    private Provider<LoginContract.View> viewProvider;

    private MembersInjector<LoginModel> loginModelMembersInjector;

    private Provider<LoginModel> loginModelProvider;

    private Provider<LoginContract.Model> modelProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private MembersInjector<LoginActivity> loginActivityMembersInjector;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(LoginActivityModule_ProvideViewFactory.create(targetProvider));
      // Cache and scheduler fields come from the outer component, so login models share the
      // application-wide cache.
      this.loginModelMembersInjector =
          LoginModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.loginModelProvider =
          LoginModel_Factory.create(loginModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(LoginActivityModule_ProvideModelFactory.create(loginModelProvider));
      // A new LoginPresenter is made for each get(), always built on this subcomponent's one view
      // and one model.
      this.loginPresenterProvider =
          LoginPresenter_Factory.create(
              MembersInjectors.<LoginPresenter>noOp(), viewProvider, modelProvider);
      this.loginActivityMembersInjector =
          LoginActivity_MembersInjector.create(
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              loginPresenterProvider);
    }

    @Override
    public void inject(LoginActivity arg0) {
      loginActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-BrowserActivity graph using the Browser module factories for both view and model.
   */
  private final class BrowserActivitySubcomponentImpl
      implements ActivitiesModuleApp_ContributeBrowserActivitytInjector.BrowserActivitySubcomponent {
    private Provider<BrowserActivity> targetProvider;

    private Provider<BrowserContract.View> viewProvider;

    private MembersInjector<BrowserModel> browserModelMembersInjector;

    private Provider<BrowserModel> browserModelProvider;

    private Provider<BrowserContract.Model> modelProvider;

    private Provider<BrowserPresenter> browserPresenterProvider;

    private MembersInjector<BrowserActivity> browserActivityMembersInjector;

    private BrowserActivitySubcomponentImpl(BrowserActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final BrowserActivitySubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(BrowserActivityModule_ProvideViewFactory.create(targetProvider));
      this.browserModelMembersInjector =
          BrowserModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      // BrowserModel is built with ServiceManager, then its fields are filled by the members
      // injector above.
      this.browserModelProvider =
          BrowserModel_Factory.create(browserModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(BrowserActivityModule_ProvideModelFactory.create(browserModelProvider));
      this.browserPresenterProvider =
          BrowserPresenter_Factory.create(
              MembersInjectors.<BrowserPresenter>noOp(), viewProvider, modelProvider);
      this.browserActivityMembersInjector =
          BrowserActivity_MembersInjector.create(
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              browserPresenterProvider);
    }

    @Override
    public void inject(BrowserActivity arg0) {
      browserActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-InviteActivity graph; the model type here is InviterModel behind InviteContract.Model.
   */
  private final class InviteActivitySubcomponentImpl
      implements ActivitiesModuleApp_ContributeInviteActivitytInjector.InviteActivitySubcomponent {
    private Provider<InviteActivity> targetProvider;

    private Provider<InviteContract.View> viewProvider;

    private MembersInjector<InviterModel> inviterModelMembersInjector;

    private Provider<InviterModel> inviterModelProvider;

    private Provider<InviteContract.Model> modelProvider;

    private Provider<InvitePresenter> invitePresenterProvider;

    private MembersInjector<InviteActivity> inviteActivityMembersInjector;

    private InviteActivitySubcomponentImpl(InviteActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final InviteActivitySubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(InviteActivityModule_ProvideViewFactory.create(targetProvider));
      this.inviterModelMembersInjector =
          InviterModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      // InviterModel's factory, memoized below as InviteContract.Model for this subcomponent.
      this.inviterModelProvider =
          InviterModel_Factory.create(inviterModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(InviteActivityModule_ProvideModelFactory.create(inviterModelProvider));
      this.invitePresenterProvider =
          InvitePresenter_Factory.create(
              MembersInjectors.<InvitePresenter>noOp(), viewProvider, modelProvider);
      // The invite activity gets the two fragment dispatchers and the presenter provider, like the
      // other activities.
      this.inviteActivityMembersInjector =
          InviteActivity_MembersInjector.create(
              DaggerAppComponent.this.supportFragmentInjector,
              DaggerAppComponent.this.frameworkFragmentInjector,
              invitePresenterProvider);
    }

    @Override
    public void inject(InviteActivity arg0) {
      inviteActivityMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-HomeFragment graph; unlike the activities, its members injector takes only the presenter.
   */
  private final class HomeFragmentSubcomponentImpl
      implements FragmentsModuleApp_ContributeHomeFragmenttInjector.HomeFragmentSubcomponent {
    private Provider<HomeFragment> targetProvider;

    private Provider<HomeContract.View> viewProvider;

    private MembersInjector<HomeModel> homeModelMembersInjector;

    private Provider<HomeModel> homeModelProvider;

    private Provider<HomeContract.Model> modelProvider;

    private Provider<HomePresenter> homePresenterProvider;

    private MembersInjector<HomeFragment> homeFragmentMembersInjector;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      // The seeded fragment is exposed as HomeContract.View and memoized for this subcomponent.
      this.viewProvider = DoubleCheck.provider(HomeFragmentModule_ProvideViewFactory.create(targetProvider));
      this.homeModelMembersInjector =
          HomeModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.homeModelProvider =
          HomeModel_Factory.create(homeModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      // One HomeContract.Model per subcomponent; a new HomeFragment instance gets a new model.
      this.modelProvider =
          DoubleCheck.provider(HomeFragmentModule_ProvideModelFactory.create(homeModelProvider));
      this.homePresenterProvider =
          HomePresenter_Factory.create(
              MembersInjectors.<HomePresenter>noOp(), viewProvider, modelProvider);
      // Fragments receive no dispatchers, only the presenter provider.
      this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
    }

    @Override
    public void inject(HomeFragment arg0) {
      homeFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-MainFragment graph wired with the MainFragment module, model and presenter.
   */
  private final class MainFragmentSubcomponentImpl
      implements FragmentsModuleApp_ContributeMainFragmenttInjector.MainFragmentSubcomponent {
    private Provider<MainFragment> targetProvider;

    private Provider<MainFragmentContract.View> viewProvider;

    private MembersInjector<MainFragmentModel> mainFragmentModelMembersInjector;

    private Provider<MainFragmentModel> mainFragmentModelProvider;

    private Provider<MainFragmentContract.Model> modelProvider;

    private Provider<MainFragmentPresenter> mainFragmentPresenterProvider;

    private MembersInjector<MainFragment> mainFragmentMembersInjector;

    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MainFragmentSubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(MainFragmentModule_ProvideViewFactory.create(targetProvider));
      this.mainFragmentModelMembersInjector =
          MainFragmentModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      // MainFragmentModel gets ServiceManager in its constructor and the cache and scheduler
      // fields afterwards.
      this.mainFragmentModelProvider =
          MainFragmentModel_Factory.create(mainFragmentModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(MainFragmentModule_ProvideModelFactory.create(mainFragmentModelProvider));
      this.mainFragmentPresenterProvider =
          MainFragmentPresenter_Factory.create(
              MembersInjectors.<MainFragmentPresenter>noOp(), viewProvider, modelProvider);
      // The fragment's only injected dependency is its presenter.
      this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(mainFragmentPresenterProvider);
    }

    @Override
    public void inject(MainFragment arg0) {
      mainFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-MyFragment graph, same shape as the other fragment subcomponents.
   */
  private final class MyFragmentSubcomponentImpl
      implements FragmentsModuleApp_ContributeMyFragmenttInjector.MyFragmentSubcomponent {
    private Provider<MyFragment> targetProvider;

    private Provider<MyContract.View> viewProvider;

    private MembersInjector<MyModel> myModelMembersInjector;

    private Provider<MyModel> myModelProvider;

    private Provider<MyContract.Model> modelProvider;

    private Provider<MyPresenter> myPresenterProvider;

    private MembersInjector<MyFragment> myFragmentMembersInjector;

    private MyFragmentSubcomponentImpl(MyFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MyFragmentSubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      this.viewProvider = DoubleCheck.provider(MyFragmentModule_ProvideViewFactory.create(targetProvider));
      this.myModelMembersInjector =
          MyModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.myModelProvider =
          MyModel_Factory.create(myModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(MyFragmentModule_ProvideModelFactory.create(myModelProvider));
      // Each MyPresenter built here shares the memoized view and model.
      this.myPresenterProvider =
          MyPresenter_Factory.create(
              MembersInjectors.<MyPresenter>noOp(), viewProvider, modelProvider);
      this.myFragmentMembersInjector = MyFragment_MembersInjector.create(myPresenterProvider);
    }

    @Override
    public void inject(MyFragment arg0) {
      myFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-QieCircleFragment graph; its view and model come from CircleFragmentModule and its
   * presenter is CirclePresenter.
   */
  private final class QieCircleFragmentSubcomponentImpl
      implements FragmentsModuleApp_ContributeQieCircleFragmenttInjector.QieCircleFragmentSubcomponent {
    private Provider<QieCircleFragment> targetProvider;

    private Provider<CircleContract.View> viewProvider;

    private MembersInjector<CircleModel> circleModelMembersInjector;

    private Provider<CircleModel> circleModelProvider;

    private Provider<CircleContract.Model> modelProvider;

    private Provider<CirclePresenter> circlePresenterProvider;

    private MembersInjector<QieCircleFragment> qieCircleFragmentMembersInjector;

    private QieCircleFragmentSubcomponentImpl(QieCircleFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final QieCircleFragmentSubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      // The fragment is exposed as CircleContract.View through the Circle module's view factory.
      this.viewProvider = DoubleCheck.provider(CircleFragmentModule_ProvideViewFactory.create(targetProvider));
      this.circleModelMembersInjector =
          CircleModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.circleModelProvider =
          CircleModel_Factory.create(circleModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(CircleFragmentModule_ProvideModelFactory.create(circleModelProvider));
      this.circlePresenterProvider =
          CirclePresenter_Factory.create(
              MembersInjectors.<CirclePresenter>noOp(), viewProvider, modelProvider);
      // The fragment's members injector receives the Circle presenter provider.
      this.qieCircleFragmentMembersInjector = QieCircleFragment_MembersInjector.create(circlePresenterProvider);
    }

    @Override
    public void inject(QieCircleFragment arg0) {
      qieCircleFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Per-CircleContainFragment graph using the CircleContain contract, model and presenter.
   */
  private final class CircleContainFragmentSubcomponentImpl
      implements FragmentsModuleApp_ContributeCircleContainFragmenttInjector.CircleContainFragmentSubcomponent {
    private Provider<CircleContainFragment> targetProvider;

    private Provider<CircleContainContract.View> viewProvider;

    private MembersInjector<CircleContainModel> circleContainModelMembersInjector;

    private Provider<CircleContainModel> circleContainModelProvider;

    private Provider<CircleContainContract.Model> modelProvider;

    private Provider<CircleContainPresenter> circleContainPresenterProvider;

    private MembersInjector<CircleContainFragment> circleContainFragmentMembersInjector;

    private CircleContainFragmentSubcomponentImpl(CircleContainFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CircleContainFragmentSubcomponentBuilder builder) {
      this.targetProvider = InstanceFactory.create(builder.target);
      // The seeded fragment is memoized as CircleContainContract.View for this subcomponent.
      this.viewProvider = DoubleCheck.provider(CircleContainFragmentModule_ProvideViewFactory.create(targetProvider));
      this.circleContainModelMembersInjector =
          CircleContainModel_MembersInjector.create(
              DaggerAppComponent.this.cacheProvidersProvider, DaggerAppComponent.this.schedulersProvider);
      this.circleContainModelProvider =
          CircleContainModel_Factory.create(circleContainModelMembersInjector, DaggerAppComponent.this.serviceManagerProvider);
      this.modelProvider =
          DoubleCheck.provider(CircleContainFragmentModule_ProvideModelFactory.create(circleContainModelProvider));
      this.circleContainPresenterProvider =
          CircleContainPresenter_Factory.create(
              MembersInjectors.<CircleContainPresenter>noOp(), viewProvider, modelProvider);
      // As with the other fragments, only the presenter is injected into the fragment.
      this.circleContainFragmentMembersInjector = CircleContainFragment_MembersInjector.create(circleContainPresenterProvider);
    }

    @Override
    public void inject(CircleContainFragment arg0) {
      circleContainFragmentMembersInjector.injectMembers(arg0);
    }
  }

  /**
   * Collects the five modules: two have no-argument defaults and three must be supplied before
   * build().
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpClientModule httpClientModule;

    private GlobalConfigModule globalConfigModule;

    private ServiceModule serviceModule;

    private CacheModule cacheModule;

    private Builder() {
    }

    /**
     * Fills in the defaults and checks the required modules before constructing the component.
     * Example: if only AppModule and CacheModule are set, build throws IllegalStateException
     * naming GlobalConfigModule.
     */
    public AppComponent build() {
      // A missing HttpClientModule is replaced by a new instance, so callers need not supply one.
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      // No default here: GlobalConfigModule supplies the base URL, request handler and interceptor
      // list, so its absence stops the build.
      if (globalConfigModule == null) {
        throw new IllegalStateException(GlobalConfigModule.class.getCanonicalName() + " must be set");
      }
      // ServiceModule also has a no-argument default.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // AppModule is required because it supplies the application object and the schedulers.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // CacheModule is required because RxCache comes only from it.
      if (cacheModule == null) {
        throw new IllegalStateException(CacheModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Setting a module twice keeps the last one. Null is rejected at once by checkNotNull rather
     * than surfacing later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional: supplying one replaces the default that build would otherwise create.
     */
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Required setter; build fails if it is never called.
     */
    public Builder globalConfigModule(GlobalConfigModule globalConfigModule) {
      this.globalConfigModule = Preconditions.checkNotNull(globalConfigModule);
      return this;
    }

    /**
     * Optional: overrides the default ServiceModule.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Required setter; the cache module must be present before build.
     */
    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }
  }
}
