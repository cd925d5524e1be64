/*
 * Builds the app's object graph in its constructor. A chain of lazily created, cached providers
 * runs from the Application through context, preferences, schedulers, database, DAOs, API service
 * and push client to the repositories. The constructor then fills two maps: viewModels, from view
 * model class to a provider, and injectors, from activity, fragment or receiver class to a
 * provider of an injector factory. Injectors read those maps only when they run, through
 * viewModelFactory() and androidInjector(), so every entry exists by then. inject(HaoQiApp) gives
 * the app dispatching injectors over the injectors map, plus the shared push client.
 */
package com.obsara.haoqi.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obsara.haoqi.AppInjectorBinder;
import com.obsara.haoqi.HaoQiApp;
import com.obsara.haoqi.R;
import com.obsara.haoqi.api.ApiService;
import com.obsara.haoqi.db.AppDb;
import com.obsara.haoqi.db.ListCourseDao;
import com.obsara.haoqi.db.UserDao;
import com.obsara.haoqi.guide.GuideActivity;
import com.obsara.haoqi.guide.GuideActivityInjection;
import com.obsara.haoqi.guide.GuideActivityModule;
import com.obsara.haoqi.guide.NameFragment;
import com.obsara.haoqi.guide.NameFragmentInjection;
import com.obsara.haoqi.guide.NameFragmentModule;
import com.obsara.haoqi.guide.NameViewModel;
import com.obsara.haoqi.guide.NameViewModel_Factory;
import com.obsara.haoqi.home.HomeActivity;
import com.obsara.haoqi.home.mine.FaqActivity;
import com.obsara.haoqi.home.mine.FaqListActivity;
import com.obsara.haoqi.home.mine.IMActivity;
import com.obsara.haoqi.home.mine.MyCommentsActivity;
import com.obsara.haoqi.home.mine.MyGroupBuyActivity;
import com.obsara.haoqi.home.mine.MyMessagesActivity;
import com.obsara.haoqi.home.mine.MyPresentsActivity;
import com.obsara.haoqi.home.mine.SettingActivity;
import com.obsara.haoqi.home.viewmodel.FAQViewModel;
import com.obsara.haoqi.home.viewmodel.FAQViewModelFactory;
import com.obsara.haoqi.home.viewmodel.IMViewModel;
import com.obsara.haoqi.home.viewmodel.IMViewModelFactory;
import com.obsara.haoqi.home.viewmodel.MyCommentsViewModel;
import com.obsara.haoqi.home.viewmodel.MyCommentsViewModelFactory;
import com.obsara.haoqi.home.viewmodel.MyGroupBuyViewModel;
import com.obsara.haoqi.home.viewmodel.MyMessagesViewModel;
import com.obsara.haoqi.home.viewmodel.MyMessagesViewModelFactory;
import com.obsara.haoqi.home.viewmodel.MyPresentsViewModel;
import com.obsara.haoqi.home.viewmodel.MyPresentsViewModelFactory;
import com.obsara.haoqi.home.viewmodel.SettingViewModel;
import com.obsara.haoqi.home.viewmodel.SettingViewModel_Factory;
import com.obsara.haoqi.home.viewmodel.ClassroomViewModel;
import com.obsara.haoqi.home.viewmodel.ClassroomViewModelFactory;
import com.obsara.haoqi.home.viewmodel.HomeViewModel;
import com.obsara.haoqi.home.viewmodel.HomeViewModelFactory;
import com.obsara.haoqi.home.viewmodel.MineViewModel;
import com.obsara.haoqi.home.viewmodel.MineViewModelFactory;
import com.obsara.haoqi.home.course.CourseDetailsActivity;
import com.obsara.haoqi.home.course.LessonActivity;
import com.obsara.haoqi.home.course.LessonCommentsFragment;
import com.obsara.haoqi.home.course.OtherLessonsFragment;
import com.obsara.haoqi.home.viewmodel.CommentLessonViewModel;
import com.obsara.haoqi.home.viewmodel.CommentLessonViewModelFactory;
import com.obsara.haoqi.home.viewmodel.CourseDetailsViewModel;
import com.obsara.haoqi.home.viewmodel.CourseDetailsViewModelFactory;
import com.obsara.haoqi.home.viewmodel.LessonCommentsViewModel;
import com.obsara.haoqi.home.viewmodel.LessonCommentsViewModelFactory;
import com.obsara.haoqi.home.viewmodel.LessonViewModel;
import com.obsara.haoqi.home.viewmodel.LessonViewModelFactory;
import com.obsara.haoqi.home.course.HomeWorkActivity;
import com.obsara.haoqi.home.mine.ProfileActivity;
import com.obsara.haoqi.home.viewmodel.HomeWorkViewModel;
import com.obsara.haoqi.home.viewmodel.MyBookViewModel;
import com.obsara.haoqi.home.viewmodel.MyBookWorksViewModel;
import com.obsara.haoqi.home.viewmodel.ProfileViewModel;
import com.obsara.haoqi.home.viewmodel.ProfileViewModel_Factory;
import com.obsara.haoqi.home.workbook.MyBookActivity;
import com.obsara.haoqi.launcher.LauncherActivity;
import com.obsara.haoqi.launcher.LauncherActivityInjector;
import com.obsara.haoqi.launcher.LauncherActivitySubcomponents;
import com.obsara.haoqi.launcher.LauncherViewModel;
import com.obsara.haoqi.launcher.LauncherViewModel_Factory;
import com.obsara.haoqi.login.CodeFragment;
import com.obsara.haoqi.login.CodeFragmentInjector;
import com.obsara.haoqi.login.ForgetFragment;
import com.obsara.haoqi.login.ForgetFragmentInjector;
import com.obsara.haoqi.login.LoginActivity;
import com.obsara.haoqi.login.LoginActivityInjector;
import com.obsara.haoqi.login.LoginFragment;
import com.obsara.haoqi.login.LoginFragmentInjector;
import com.obsara.haoqi.login.PasswordLoginFragment;
import com.obsara.haoqi.login.PasswordLoginFragmentInjector;
import com.obsara.haoqi.login.PasswordResetFragment;
import com.obsara.haoqi.login.PasswordResetFragmentInjector;
import com.obsara.haoqi.login.PhoneLoginFragment;
import com.obsara.haoqi.login.PhoneLoginInjector;
import com.obsara.haoqi.login.SetPasswordFragment;
import com.obsara.haoqi.login.SetPasswordInjector;
import com.obsara.haoqi.login.component.CodeFragmentSubcomponent;
import com.obsara.haoqi.login.component.ForgetFragmentSubcomponent;
import com.obsara.haoqi.login.component.LoginActivitySubcomponent;
import com.obsara.haoqi.login.component.LoginFragmentSubcomponent;
import com.obsara.haoqi.login.component.PasswordLoginFragmentSubcomponent;
import com.obsara.haoqi.login.component.PasswordResetFragmentSubcomponent;
import com.obsara.haoqi.login.component.PhoneLoginFragmentSubcomponent;
import com.obsara.haoqi.login.component.SetPasswordFragmentSubcomponent;
import com.obsara.haoqi.login.viewmodel.CodeViewModel;
import com.obsara.haoqi.login.viewmodel.CodeViewModelFactory;
import com.obsara.haoqi.login.viewmodel.ForgetViewModel;
import com.obsara.haoqi.login.viewmodel.ForgetViewModelFactory;
import com.obsara.haoqi.login.viewmodel.LoginViewModel;
import com.obsara.haoqi.login.viewmodel.LoginViewModelFactory;
import com.obsara.haoqi.login.viewmodel.PasswordLoginViewModel;
import com.obsara.haoqi.login.viewmodel.PasswordLoginViewModelFactory;
import com.obsara.haoqi.login.viewmodel.PasswordResetViewModel;
import com.obsara.haoqi.login.viewmodel.PasswordResetViewModelFactory;
import com.obsara.haoqi.login.viewmodel.PhoneLoginViewModel;
import com.obsara.haoqi.login.viewmodel.PhoneLoginViewModelFactory;
import com.obsara.haoqi.login.viewmodel.SetPasswordViewModel;
import com.obsara.haoqi.login.viewmodel.SetPasswordViewModelFactory;
import com.obsara.haoqi.login.viewmodel.WechatLoginViewModel;
import com.obsara.haoqi.login.viewmodel.WechatLoginViewModelFactory;
import com.obsara.haoqi.paging.AppRxSchedulers;
import com.obsara.haoqi.paging.QiniuUploader;
import com.obsara.haoqi.push.PushClient;
import com.obsara.haoqi.receiver.XiaoMiPushReceiver;
import com.obsara.haoqi.repository.CommunityRepository;
import com.obsara.haoqi.repository.CommunityRepositoryFactory;
import com.obsara.haoqi.repository.CourseOrderRepository;
import com.obsara.haoqi.repository.CourseRepositoryFactory;
import com.obsara.haoqi.repository.CourseOrderRepositoryProvider;
import com.obsara.haoqi.repository.CourseRepository;
import com.obsara.haoqi.repository.UserRepository;
import com.obsara.haoqi.repository.UserRepositoryFactory;
import com.obsara.haoqi.repository.WorkRepository;

import java.util.HashMap;
import java.util.Map;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The app component, written by hand in the form Dagger generates it, wiring the *Factory classes of the app.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Every provider field here except applicationProvider is wrapped in DoubleCheck: the first
     * get() creates the object and each later get() returns that same instance, making these
     * app-wide singletons.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<AppRxSchedulers> schedulersProvider;
    private final Provider<AppDb> databaseProvider;
    private final Provider<UserDao> userDaoProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<PushClient> pushClientProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<ListCourseDao> listCourseDaoProvider;
    private final Provider<CourseRepository> courseRepositoryProvider;
    private final Provider<CourseOrderRepository> courseOrderRepositoryProvider;
    private final Provider<CommunityRepository> communityRepositoryProvider;
    private final Provider<WorkRepository> workRepositoryProvider;
    /**
     * Maps a view model class to the provider that makes it. It is filled only in the constructor
     * and handed to each HaoQiViewModelFactory. Entries written as a plain lambda build a new view
     * model on every get().
     */
    private final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModels = new HashMap<>();
    /**
     * Maps an injectable class to a provider of the factory that builds its injector. The
     * dispatching injectors from androidInjector() look a target up here by its class, so every
     * activity, fragment or receiver that asks for injection needs its own entry.
     */
    private final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();

    /**
     * Order matters: each provider is built from providers assigned above it, so a new binding
     * must go after those it uses. The constructor also sets QiniuUploader's upload host from
     * R.string.upload_base_url, which makes building the component resolve the context straight
     * away.
     */
    private DaggerAppComponent(AppModule appModule, DatabaseModule databaseModule, Application application) {
        // Wraps the given Application as a fixed instance; this is the root every other binding
        // reaches through contextProvider.
        applicationProvider = InstanceFactory.create(application);
        // The context binding is the Application itself, through AppModule.provideContext.
        contextProvider = DoubleCheck.provider(ApplicationContextFactory.create(appModule, applicationProvider));
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModule, contextProvider));
        schedulersProvider = DoubleCheck.provider(SchedulersFactory.create(appModule));
        // One database is created from the context and cached. The user and course DAOs are both
        // taken from that single instance, so they share one database.
        databaseProvider = DoubleCheck.provider(DatabaseFactory.create(databaseModule, contextProvider));
        userDaoProvider = DoubleCheck.provider(UserDaoFactory.create(databaseModule, databaseProvider));
        // the API's base URL is the setting R.string.api_base_url
        Provider<String> baseUrlProvider = () -> contextProvider.get().getString(R.string.api_base_url);
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(appModule, baseUrlProvider));
        // The push client is the one shared instance that LoginActivity, HaoQiApp and the push
        // receiver all receive.
        pushClientProvider = DoubleCheck.provider(PushClientFactory.create(appModule, contextProvider,
                userDaoProvider, schedulersProvider, sharedPreferencesProvider));
        // The repositories all take the same cached API service and scheduler set, so they share
        // one HTTP client setup and the same threads.
        userRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(apiServiceProvider,
                userDaoProvider, sharedPreferencesProvider, schedulersProvider));
        listCourseDaoProvider = DoubleCheck.provider(ListCourseDaoFactory.create(databaseModule, databaseProvider));
        courseRepositoryProvider = DoubleCheck.provider(CourseRepositoryFactory.create(apiServiceProvider,
                listCourseDaoProvider, sharedPreferencesProvider, schedulersProvider));
        courseOrderRepositoryProvider = DoubleCheck.provider(CourseOrderRepositoryProvider.create(apiServiceProvider, schedulersProvider));
        communityRepositoryProvider = DoubleCheck.provider(CommunityRepositoryFactory.create(apiServiceProvider, schedulersProvider));
        // Written as a lambda rather than a factory class; DoubleCheck still makes this
        // WorkRepository one shared instance.
        workRepositoryProvider = DoubleCheck.provider(() -> new WorkRepository(apiServiceProvider.get(), schedulersProvider.get()));

        // provider() only casts the launcher factory to the map's value type; nothing here checks
        // that it produces a LauncherViewModel.
        viewModels.put(LauncherViewModel.class, provider(LauncherViewModel_Factory.create(userRepositoryProvider, schedulersProvider)));

        // The builder's seedInstance keeps nothing. The injector from build() therefore acts only
        // on the activity passed to its inject method, and gives that activity a fresh view model
        // factory over the viewModels map.
        injectors.put(LauncherActivity.class, () -> new LauncherActivitySubcomponents.Component.Builder() {
            @Override
            public void seedInstance(LauncherActivity instance) {
            }

            @Override
            public LauncherActivitySubcomponents.Component build() {
                return activity -> LauncherActivityInjector.injectViewModelFactory(activity, viewModelFactory());
            }
        });
        // guide
        viewModels.put(NameViewModel.class, NameViewModel_Factory.create(userRepositoryProvider, schedulersProvider, pushClientProvider));
        // The guide activity receives a dispatching injector rather than a view model factory,
        // which is how NameFragment, registered next, gets injected from inside it.
        injectors.put(GuideActivity.class, () -> new GuideActivityModule.GuideActivitySubcomponent.Builder() {
            @Override
            public void seedInstance(GuideActivity instance) {
            }

            @Override
            public GuideActivityModule.GuideActivitySubcomponent build() {
                return activity -> GuideActivityInjection.injectDispatchingAndroidInjector(activity, androidInjector());
            }
        });
        // NameFragment gets a view model factory that can produce the NameViewModel registered
        // just above.
        injectors.put(NameFragment.class, () -> new NameFragmentModule.NameFragmentSubcomponent.Builder() {
            @Override
            public void seedInstance(NameFragment instance) {
            }

            @Override
            public NameFragmentModule.NameFragmentSubcomponent build() {
                return fragment -> NameFragmentInjection.injectViewModelFactory(fragment, viewModelFactory());
            }
        });

        // home
        viewModels.put(HomeViewModel.class, HomeViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider, pushClientProvider));
        viewModels.put(ClassroomViewModel.class, ClassroomViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider, pushClientProvider));
        viewModels.put(MineViewModel.class, MineViewModelFactory.create(userRepositoryProvider, communityRepositoryProvider, schedulersProvider, pushClientProvider));
        // The cast turns a two-step lambda into an AndroidInjector.Factory: create(instance)
        // ignores its argument and returns an injector that, when run, sets the given activity's
        // viewModelFactory field. The same pattern serves most screens below.
        injectors.put(HomeActivity.class, () -> (AndroidInjector.Factory<HomeActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());

        // mine
        viewModels.put(FAQViewModel.class, FAQViewModelFactory.create(communityRepositoryProvider, schedulersProvider));
        viewModels.put(MyMessagesViewModel.class, MyMessagesViewModelFactory.create(userRepositoryProvider, communityRepositoryProvider, schedulersProvider));
        viewModels.put(MyCommentsViewModel.class, MyCommentsViewModelFactory.create(userRepositoryProvider, communityRepositoryProvider, schedulersProvider));
        viewModels.put(MyPresentsViewModel.class, MyPresentsViewModelFactory.create(userRepositoryProvider, courseOrderRepositoryProvider, schedulersProvider));
        // MyGroupBuyViewModel has no factory class; the lambda builds a new one from the shared
        // user and order repositories on each get().
        viewModels.put(MyGroupBuyViewModel.class, () -> new MyGroupBuyViewModel(userRepositoryProvider.get(), courseOrderRepositoryProvider.get(), schedulersProvider.get()));
        viewModels.put(IMViewModel.class, IMViewModelFactory.create(userRepositoryProvider, communityRepositoryProvider, schedulersProvider));
        // The settings view model also takes the preferences and push client, not only the user
        // repository and schedulers.
        viewModels.put(SettingViewModel.class, provider(SettingViewModel_Factory.create(userRepositoryProvider, schedulersProvider, sharedPreferencesProvider, pushClientProvider)));
        // Each of these mine-section screens receives only a view model factory, built at the
        // moment its injector runs.
        injectors.put(FaqListActivity.class, () -> (AndroidInjector.Factory<FaqListActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(FaqActivity.class, () -> (AndroidInjector.Factory<FaqActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(MyMessagesActivity.class, () -> (AndroidInjector.Factory<MyMessagesActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(MyCommentsActivity.class, () -> (AndroidInjector.Factory<MyCommentsActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(MyPresentsActivity.class, () -> (AndroidInjector.Factory<MyPresentsActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(MyGroupBuyActivity.class, () -> (AndroidInjector.Factory<MyGroupBuyActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(IMActivity.class, () -> (AndroidInjector.Factory<IMActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        injectors.put(SettingActivity.class, () -> (AndroidInjector.Factory<SettingActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());

        // The Xiaomi push receiver's injector sets its pushClient field to the shared PushClient,
        // cached by pushClientProvider.
        injectors.put(XiaoMiPushReceiver.class, () -> new XiaoMiPushReceiverModule.ReceiverMembersInjector.Builder() {
            @Override
            public void seedInstance(XiaoMiPushReceiver instance) {
            }

            @Override
            public XiaoMiPushReceiverModule.ReceiverMembersInjector build() {
                // Receivers are injected through the receiver injector that inject(HaoQiApp) hands
                // to the app.
                return receiver -> receiver.pushClient = pushClientProvider.get();
            }
        });
        // login
        viewModels.put(LoginViewModel.class, provider(LoginViewModelFactory.create(userRepositoryProvider, schedulersProvider, pushClientProvider)));
        viewModels.put(WechatLoginViewModel.class, provider(WechatLoginViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(PasswordLoginViewModel.class, provider(PasswordLoginViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(PhoneLoginViewModel.class, provider(PhoneLoginViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(CodeViewModel.class, provider(CodeViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(SetPasswordViewModel.class, provider(SetPasswordViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(ForgetViewModel.class, provider(ForgetViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        viewModels.put(PasswordResetViewModel.class, provider(PasswordResetViewModelFactory.create(userRepositoryProvider, schedulersProvider)));
        // LoginActivity receives a dispatching injector for its login fragments and the shared
        // push client; the fragment entries that follow each supply a view model factory.
        injectors.put(LoginActivity.class, () -> new LoginActivitySubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(LoginActivity instance) {
            }

            @Override
            public LoginActivitySubcomponent.Injector build() {
                // The two injections are independent, so their order here has no effect on the
                // result.
                return activity -> {
                    LoginActivityInjector.injectFragmentInjector(activity, androidInjector());
                    LoginActivityInjector.injectPushClient(activity, pushClientProvider.get());
                };
            }
        });
        // The login fragments all follow one form: an empty seedInstance, and an injector that
        // hands the fragment a new factory over the viewModels map.
        injectors.put(LoginFragment.class, () -> new LoginFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(LoginFragment instance) {
            }

            @Override
            public LoginFragmentSubcomponent.Injector build() {
                return fragment -> LoginFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(PasswordLoginFragment.class, () -> new PasswordLoginFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(PasswordLoginFragment instance) {
            }

            @Override
            public PasswordLoginFragmentSubcomponent.Injector build() {
                return fragment -> PasswordLoginFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(PhoneLoginFragment.class, () -> new PhoneLoginFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(PhoneLoginFragment instance) {
            }

            @Override
            public PhoneLoginFragmentSubcomponent.Injector build() {
                return fragment -> PhoneLoginInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(CodeFragment.class, () -> new CodeFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(CodeFragment instance) {
            }

            @Override
            public CodeFragmentSubcomponent.Injector build() {
                return fragment -> CodeFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(SetPasswordFragment.class, () -> new SetPasswordFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(SetPasswordFragment instance) {
            }

            @Override
            public SetPasswordFragmentSubcomponent.Injector build() {
                return fragment -> SetPasswordInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(ForgetFragment.class, () -> new ForgetFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(ForgetFragment instance) {
            }

            @Override
            public ForgetFragmentSubcomponent.Injector build() {
                return fragment -> ForgetFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        injectors.put(PasswordResetFragment.class, () -> new PasswordResetFragmentSubcomponent.Injector.Builder() {
            @Override
            public void seedInstance(PasswordResetFragment instance) {
            }

            @Override
            public PasswordResetFragmentSubcomponent.Injector build() {
                return fragment -> PasswordResetFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
            }
        });
        // course
        viewModels.put(CourseDetailsViewModel.class, provider(CourseDetailsViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider)));
        viewModels.put(LessonViewModel.class, provider(LessonViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider)));
        viewModels.put(LessonCommentsViewModel.class, provider(LessonCommentsViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider)));
        viewModels.put(CommentLessonViewModel.class, provider(CommentLessonViewModelFactory.create(userRepositoryProvider, courseRepositoryProvider, schedulersProvider)));
        // CourseDetailsActivity gets only a view model factory, through a direct field write.
        injectors.put(CourseDetailsActivity.class, () -> (AndroidInjector.Factory<CourseDetailsActivity>) instance ->
                activity -> activity.viewModelFactory = viewModelFactory());
        // LessonActivity gets a dispatching injector as well as a view model factory; that
        // injector can reach the two lesson fragments registered next.
        injectors.put(LessonActivity.class, () -> (AndroidInjector.Factory<LessonActivity>) instance -> activity -> {
            activity.viewModelFactory = viewModelFactory();
            activity.dispatchingAndroidInjector = androidInjector();
        });
        // The lesson comment and other-lesson fragments each get a view model factory when the
        // dispatching injector reaches them.
        injectors.put(LessonCommentsFragment.class, () -> (AndroidInjector.Factory<LessonCommentsFragment>) instance ->
                fragment -> fragment.viewModelFactory = viewModelFactory());
        injectors.put(OtherLessonsFragment.class, () -> (AndroidInjector.Factory<OtherLessonsFragment>) instance ->
                fragment -> fragment.viewModelFactory = viewModelFactory());
        // profile
        QiniuUploader.useUploadHost(contextProvider.get().getString(R.string.upload_base_url));
        // The profile view model also takes the push client, alongside the user repository and
        // schedulers.
        viewModels.put(ProfileViewModel.class, provider(ProfileViewModel_Factory.create(userRepositoryProvider, schedulersProvider, pushClientProvider)));
        // These three view models share the single cached WorkRepository but are new objects on
        // each get().
        viewModels.put(HomeWorkViewModel.class, () -> new HomeWorkViewModel(userRepositoryProvider.get(), workRepositoryProvider.get(), schedulersProvider.get()));
        viewModels.put(MyBookViewModel.class, () -> new MyBookViewModel(userRepositoryProvider.get(), workRepositoryProvider.get(), schedulersProvider.get()));
        viewModels.put(MyBookWorksViewModel.class, () -> new MyBookWorksViewModel(userRepositoryProvider.get(), workRepositoryProvider.get(), schedulersProvider.get()));
        injectors.put(ProfileActivity.class, () -> (AndroidInjector.Factory<ProfileActivity>) instance -> activity -> activity.viewModelFactory = viewModelFactory());
        // HomeWorkActivity is injected through setters rather than field writes, and gets both a
        // factory and a dispatching injector.
        injectors.put(HomeWorkActivity.class, () -> (AndroidInjector.Factory<HomeWorkActivity>) instance -> activity -> {
            activity.setViewModelFactory(viewModelFactory());
            activity.setDispatchingAndroidInjector(androidInjector());
        });
        // MyBookActivity is wired the same way as HomeWorkActivity.
        injectors.put(MyBookActivity.class, () -> (AndroidInjector.Factory<MyBookActivity>) instance -> activity -> {
            activity.setViewModelFactory(viewModelFactory());
            activity.setDispatchingAndroidInjector(androidInjector());
        });
        // pay
        viewModels.put(com.obsara.haoqi.pay.CourseBuyDetailViewModel.class, () -> new com.obsara.haoqi.pay.CourseBuyDetailViewModel(
                userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get()));
        // ConfirmPayViewModel uses the course order repository, not the course repository used by
        // CourseBuyDetailViewModel above.
        viewModels.put(com.obsara.haoqi.pay.ConfirmPayViewModel.class, () -> new com.obsara.haoqi.pay.ConfirmPayViewModel(
                userRepositoryProvider.get(), courseOrderRepositoryProvider.get(), schedulersProvider.get()));
        injectors.put(com.obsara.haoqi.pay.CourseBuyDetailActivity.class,
                () -> (AndroidInjector.Factory<com.obsara.haoqi.pay.CourseBuyDetailActivity>) instance ->
                        activity -> activity.viewModelFactory = viewModelFactory());
        // ConfirmPayActivity receives its factory through ViewModelFactoryInjector.inject rather
        // than through a field or setter.
        injectors.put(com.obsara.haoqi.pay.ConfirmPayActivity.class,
                () -> (AndroidInjector.Factory<com.obsara.haoqi.pay.ConfirmPayActivity>) instance ->
                        activity -> com.obsara.haoqi.pay.ViewModelFactoryInjector.inject(activity, viewModelFactory()));
        // BuyCourseDetailViewModel takes both the course and the course order repositories.
        viewModels.put(com.obsara.haoqi.pay.BuyCourseDetailViewModel.class, () -> new com.obsara.haoqi.pay.BuyCourseDetailViewModel(
                userRepositoryProvider.get(), courseRepositoryProvider.get(), courseOrderRepositoryProvider.get(),
                schedulersProvider.get()));
        viewModels.put(com.obsara.haoqi.pay.ShareCourseViewModel.class, () -> new com.obsara.haoqi.pay.ShareCourseViewModel(
                userRepositoryProvider.get(), courseRepositoryProvider.get(), schedulersProvider.get()));
        // BuyCourseActivity and ShareWebActivity each get a dispatching injector and a view model
        // factory through setters.
        injectors.put(com.obsara.haoqi.pay.BuyCourseActivity.class,
                () -> (AndroidInjector.Factory<com.obsara.haoqi.pay.BuyCourseActivity>) instance -> activity -> {
                    activity.setDispatchingAndroidInjector(androidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                });
        injectors.put(com.obsara.haoqi.pay.ShareWebActivity.class,
                () -> (AndroidInjector.Factory<com.obsara.haoqi.pay.ShareWebActivity>) instance -> activity -> {
                    activity.setDispatchingAndroidInjector(androidInjector());
                    activity.setViewModelFactory(viewModelFactory());
                });
    }

    /**
     * dagger.internal.Factory extends javax.inject.Provider, so this cast cannot fail. It does not
     * check the produced type, so a factory put under the wrong class key fails only where its
     * view model is used.
     */
    @SuppressWarnings("unchecked")
    private static Provider<? extends ViewModel> provider(dagger.internal.Factory<?> factory) {
        return (Provider<? extends ViewModel>) (Provider<?>) factory;
    }

    /**
     * Builds a new HaoQiViewModelFactory over the viewModels map on each call. Each injected
     * screen therefore gets its own factory, but every factory draws on the same providers.
     */
    private ViewModelProvider.Factory viewModelFactory() {
        return new HaoQiViewModelFactory(viewModels);
    }

    /**
     * Builds a new dispatching injector on each call over the injectors map, with an empty map for
     * string keys, so lookup is by class alone. Dagger's dispatching injector throws for a class
     * with no entry.
     */
    private <T> DispatchingAndroidInjector<T> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, new HashMap<>());
    }

    /**
     * Entry point for building the component: set the application on the returned Builder, then
     * call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The app gets two separate dispatching injectors, one for activities and one for receivers,
     * over the same injectors map, plus the shared push client.
     */
    @Override
    public void inject(HaoQiApp app) {
        AppInjectorBinder.setActivityInjector(app, androidInjector());
        AppInjectorBinder.setReceiverInjector(app, androidInjector());
        AppInjectorBinder.injectPushClient(app, pushClientProvider.get());
    }

    /**
     * Holds the only input the component needs from outside, the Application.
     */
    public static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application app) {
            this.application = app;
            return this;
        }

        @Override
        public AppComponent build() {
            return new DaggerAppComponent(new AppModule(), new DatabaseModule(), application);
        }
    }
}
