/*
 * Builds the app's object graph as a tree of nested components: SingletonCImpl at the root,
 * ActivityRetainedCImpl beneath it, then activity, fragment and view components, with
 * ViewModelCImpl under the retained component and ServiceCImpl directly under the root. Each child
 * is made by a small builder that copies its parents' references, requires one runtime object such
 * as an Activity or a SavedStateHandle, and passes everything to the child's constructor. App-wide
 * objects sit in SingletonCImpl behind DoubleCheck providers and are created once, on first get(),
 * while the factory methods in SingletonCImpl and ViewModelCImpl build fresh helpers on every
 * call. ViewModels are constructed by an id-switched provider and found by class through two maps
 * keyed on class-name strings, one of keys and one of providers, which must list the same classes.
 */
package ai.cynotro.app.android;

import ai.cynotro.app.android.analytics.AppInstallAnalyticsHelper;
import ai.cynotro.app.android.domain.usecase.IsFirstInstallUseCase;
import ai.cynotro.app.android.domain.usecase.LoadAppGlobalUseCase;
import ai.cynotro.app.android.ui.main.MainViewModel;
import ai.cynotro.app.android.ui.main.MainViewModel_HiltModules;
import ai.cynotro.app.android.ui.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.android.ui.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.core.analytics.IdentifyUserAnalyticsHelper;
import ai.cynotro.app.core.datastore.AppGlobalPrefDataStore;
import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore;
import ai.cynotro.app.core.datastore.EasyHelpPrefDataStore;
import ai.cynotro.app.core.datastore.FeedbackPrefDataStore;
import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore;
import ai.cynotro.app.core.datastore.IsFirstInstallDataStore;
import ai.cynotro.app.core.datastore.MyClassroomDataStore;
import ai.cynotro.app.core.datastore.OnBoardingPrefDataStore;
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore;
import ai.cynotro.app.core.datastore.PlanInfoDataStore;
import ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore;
import ai.cynotro.app.core.datastore.SolutionModePrefDataStore;
import ai.cynotro.app.core.datastore.TranslationLanguagePrefDataStore;
import ai.cynotro.app.core.utilities.di.UtilitiesModule;
import ai.cynotro.app.core.utilities.di.UtilitiesModule_ProvideAmplitudeFactory;
import ai.cynotro.app.core.utilities.di.UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory;
import ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider;
import ai.cynotro.app.data.di.ApolloClientModule_ProvideGraphQlApolloClientFactory;
import ai.cynotro.app.data.di.ApolloClientModule_ProvideOkHttpClientFactory;
import ai.cynotro.app.data.di.ApolloClientModule_ProvidesHttpLoggingInterceptorFactory;
import ai.cynotro.app.data.di.AppDatabase;
import ai.cynotro.app.data.di.DatabaseModule;
import ai.cynotro.app.data.di.DatabaseModule_ProvideAppDatabaseFactory;
import ai.cynotro.app.data.di.DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory;
import ai.cynotro.app.data.di.CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory;
import ai.cynotro.app.data.di.CynotroApiModule_ProvidesRetrofitFactory;
import ai.cynotro.app.data.di.SupabaseModule_ProvideSupabaseClientFactory;
import ai.cynotro.app.data.local.MyAdditionalSnapAwardDao;
import ai.cynotro.app.data.remote.api.CynotroApiService;
import ai.cynotro.app.data.remote.mapper.RefreshSubscriptionUserQuotaMapper;
import ai.cynotro.app.data.remote.mapper.UserQuotaMapper;
import ai.cynotro.app.data.remote.repository.AppGlobalRepository;
import ai.cynotro.app.data.remote.repository.AssertManabieUserRepository;
import ai.cynotro.app.data.remote.repository.CheckInRepository;
import ai.cynotro.app.data.remote.repository.ConsumeManabieActivationCodeRepository;
import ai.cynotro.app.data.remote.repository.ConsumeReferralCodeRepository;
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository;
import ai.cynotro.app.data.remote.repository.CreateDownloadUrlRepository;
import ai.cynotro.app.data.remote.repository.CreateSolutionShareRepository;
import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository;
import ai.cynotro.app.data.remote.repository.DeleteMyAccountRepository;
import ai.cynotro.app.data.remote.repository.HomeChatMessagesRepository;
import ai.cynotro.app.data.remote.repository.JoinClassroomRepository;
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository;
import ai.cynotro.app.data.remote.repository.MyAdditionalSnapAwardsRepository;
import ai.cynotro.app.data.remote.repository.MyClassroomRepository;
import ai.cynotro.app.data.remote.repository.MyReferralCodeRepository;
import ai.cynotro.app.data.remote.repository.PostUserFeedbackRepository;
import ai.cynotro.app.data.remote.repository.SnapsRepository;
import ai.cynotro.app.data.remote.repository.SolutionChatMessagesRepository;
import ai.cynotro.app.data.remote.repository.UpdateOnBoardingDataRepository;
import ai.cynotro.app.data.remote.repository.UpdateUserSettingsRepository;
import ai.cynotro.app.data.remote.repository.UploadImageRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.remote.repository.UserSettingsRepository;
import ai.cynotro.app.data.remote.repository.ValidateClassroomCodeRepository;
import ai.cynotro.app.data.remote.repository.ValidateManabieActivationCodeRepository;
import ai.cynotro.app.data.remote.repository.ValidateReferralCodeRepository;
import ai.cynotro.app.data.remote.service.RevenuecatService;
import ai.cynotro.app.data.storage.AppLaunchPrefDataStore;
import ai.cynotro.app.data.storage.UserSettingsPrefDataStore;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.data.usecase.GetUserIdUseCase;
import ai.cynotro.app.data.usecase.GetUserSettingsUseCase;
import ai.cynotro.app.data.usecase.IsUserLoggedInUseCase;
import ai.cynotro.app.data.usecase.LoginToRevenuecatUseCase;
import ai.cynotro.app.data.usecase.ManabieAssertionManager;
import ai.cynotro.app.data.usecase.SignOutUseCase;
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository;
import ai.cynotro.app.feature.camera.domain.repository.SolutionModeRepository;
import ai.cynotro.app.feature.camera.domain.repository.TranslationLanguageRepository;
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.DeleteAccountUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.GetSolutionModeUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.UpdateSolutionModeUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.UpdateTranslationLanguageUseCase;
import ai.cynotro.app.feature.camera.ui.classroom.ClassroomAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel;
import ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.crop.CropViewModel;
import ai.cynotro.app.feature.camera.ui.crop.CropViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.crop.CropViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.crop.CropViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.crop.analytics.CropAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.crop.usecase.LoadCropScreenInitialDataUseCase;
import ai.cynotro.app.feature.camera.ui.crop.usecase.SwitchLensUseCase;
import ai.cynotro.app.feature.camera.ui.crop.usecase.UploadCroppedImageUseCase;
import ai.cynotro.app.feature.camera.ui.home.HomeViewModel;
import ai.cynotro.app.feature.camera.ui.home.HomeViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.home.analytics.HomeAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.home.usecase.ConsumeGiftCodeUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.GetUserQuotaUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.IsMathOnlyUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.PaywallShownUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.ShouldShowPaywallUseCase;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.settings.SettingsAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel;
import ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper.NonStemSolutionBuilder;
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel;
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel;
import ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.stem.mapper.MediaUiModelMapper;
import ai.cynotro.app.feature.camera.ui.solution.stem.mapper.SolutionStepUiModelMapper;
import ai.cynotro.app.feature.camera.ui.solution.stem.usecase.LoadStemSolutionInitialDataUseCase;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel_HiltModules;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper;
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase;
import ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel;
import ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel;
import ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.crop.ImagePickerActivity;
import ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel;
import ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.historychat.usecase.FetchHistoryChatMessagesUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel;
import ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.FetchHomeChatMessagesUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.HasMessageLimitReachedUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.IncreaseChatMessageCountUseCase;
import ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel;
import ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel;
import ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel;
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel;
import ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel_HiltModules;
import ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel;
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel_HiltModules;
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.history.ui.history.SnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.history.ui.history.mapper.SnapItemUiModelMapper;
import ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel;
import ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel_HiltModules;
import ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.history.ui.solution.usecase.GetSnapByIdUseCase;
import ai.cynotro.app.feature.paywall.domain.usecase.GetCustomerInfoUseCase;
import ai.cynotro.app.feature.paywall.domain.usecase.GetProductsUseCase;
import ai.cynotro.app.feature.paywall.domain.usecase.PurchaseSubscriptionUseCase;
import ai.cynotro.app.feature.paywall.domain.usecase.RefreshSubscriptionUseCase;
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallAnalyticsHelper;
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel;
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel_HiltModules;
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel;
import ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel_HiltModules;
import ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel;
import ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel_HiltModules;
import ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel;
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel_HiltModules;
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel;
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel_HiltModules;
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.signin.SignInViewModel;
import ai.cynotro.app.feature.signin.ui.signin.SignInViewModel_HiltModules;
import ai.cynotro.app.feature.signin.ui.signin.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.signin.ui.signin.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel;
import ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel_HiltModules;
import ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.feature.usage.ui.usage.UsageViewModel;
import ai.cynotro.app.feature.usage.ui.usage.UsageViewModel_HiltModules;
import ai.cynotro.app.feature.usage.ui.usage.UsageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ai.cynotro.app.feature.usage.ui.usage.UsageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ai.cynotro.app.socket.datasource.SocketMessagesDataSource;
import ai.cynotro.app.socket.di.SocketModule_ProvideOkHttpClientFactory;
import ai.cynotro.app.socket.model.SocketMessageConverter;
import ai.cynotro.app.socket.repository.SendMessagesRepositoryImp;
import ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl;
import ai.cynotro.app.socket.solution.StemSolutionBuilder;
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.amplitude.android.Amplitude;
import com.apollographql.apollo.ApolloClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.github.jan.supabase.SupabaseClient;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Only builder() is reachable from outside. The constructor is private and every nested type
 * except Builder is private, so the root and all child components can be obtained only through
 * builders.
 */
public final class DaggerCynotroApplication_HiltComponents_SingletonC {
  private DaggerCynotroApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder. Two builds give two separate SingletonCImpl objects,
   * each with its own set of app-wide instances, because the DoubleCheck providers live in the
   * component object and not in static fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules that the root component reads. The Context module has no default
   * because build() has no way to make a Context. DatabaseModule and UtilitiesModule are filled
   * with no-argument instances when they are left unset.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private DatabaseModule databaseModule;

    private UtilitiesModule utilitiesModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null, so a module cannot be cleared once it is
      // set, and calling a setter twice keeps the later value. The other two setters follow the
      // same rule.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder utilitiesModule(UtilitiesModule utilitiesModule) {
      this.utilitiesModule = Preconditions.checkNotNull(utilitiesModule);
      return this;
    }

    public CynotroApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when it was never set. Every
      // pref data store, the database, Amplitude, the GraphQL OkHttpClient and several ViewModels
      // read their Context from this module, so nothing else could be built without it.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Example: builder().applicationContextModule(m).build() ends up calling new
      // SingletonCImpl(m, new DatabaseModule(), new UtilitiesModule()). A module passed in
      // beforehand is used as it is and is not replaced.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (utilitiesModule == null) {
        this.utilitiesModule = new UtilitiesModule();
      }
      return new SingletonCImpl(applicationContextModule, databaseModule, utilitiesModule);
    }
  }

  /**
   * Made by SingletonCImpl.retainedComponentBuilder(), so it always carries the root it came from.
   * build() throws IllegalStateException unless savedStateHandleHolder() was called first with a
   * non-null holder.
   */
  private static final class ActivityRetainedCBuilder implements CynotroApplication_HiltComponents.ActivityRetainedC.Builder {
    private SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Obtained from ActivityRetainedCImpl.activityComponentBuilder(), so the activity component it
   * builds shares the retained component, and through it the root, with every other activity
   * component built from the same parent. The Activity must be set before build(), or
   * checkBuilderRequirement throws IllegalStateException.
   */
  private static final class ActivityCBuilder implements CynotroApplication_HiltComponents.ActivityC.Builder {
    private SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Carries the whole ancestor chain so that FragmentCImpl can delegate ViewModel factory requests
   * to its ActivityCImpl and hand all three ancestors down to view-with-fragment builders. build()
   * fails with IllegalStateException until fragment() supplies a non-null Fragment.
   */
  private static final class FragmentCBuilder implements CynotroApplication_HiltComponents.FragmentC.Builder {
    private SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Reached only through FragmentCImpl.viewWithFragmentComponentBuilder(), which is why it takes a
   * FragmentCImpl on top of the activity chain that ViewCBuilder carries. The View is checked for
   * null both when it is set and again at build().
   */
  private static final class ViewWithFragmentCBuilder implements CynotroApplication_HiltComponents.ViewWithFragmentC.Builder {
    private SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl activityCImpl;

    private FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Reached through ActivityCImpl.viewComponentBuilder(). It has no fragment parent, so a view
   * component built here hangs directly from the activity component.
   */
  private static final class ViewCBuilder implements CynotroApplication_HiltComponents.ViewC.Builder {
    private SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Obtained from ActivityCImpl, either directly or inside the factory that
   * getHiltInternalFactoryFactory() returns. Both the handle and the lifecycle are required, and
   * build() checks them in that order, so when neither was set the exception names
   * SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements CynotroApplication_HiltComponents.ViewModelC.Builder {
    private SingletonCImpl singletonCImpl;

    private ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Hangs services straight from the root, skipping the retained and activity levels, so a service
   * component can reach only the bindings held by SingletonCImpl. The Service must be set before
   * build().
   */
  private static final class ServiceCBuilder implements CynotroApplication_HiltComponents.ServiceC.Builder {
    private SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CynotroApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View component for a view inside a fragment. It stores references to its four ancestors and
   * overrides nothing of its own.
   */
  private static final class ViewWithFragmentCImpl extends CynotroApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component: it forwards ViewModel factory requests to its activity and supplies
   * builders for views created inside the fragment. It owns no scoped providers, so nothing is
   * cached per fragment.
   */
  private static final class FragmentCImpl extends CynotroApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating keeps fragment ViewModels on the same key set, and on a ViewModelCBuilder bound
     * to the same ActivityRetainedCImpl, as the activity's own ViewModels. Each call still returns
     * a newly assembled factory with a newly built key map.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passing this fragment component along means views inflated under the fragment see the
      // complete chain from the root down to the fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * View component attached directly to an activity. It stores its three ancestors and overrides
   * nothing of its own.
   */
  private static final class ViewCImpl extends CynotroApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component: it injects MainActivity, hands out the ViewModel factory and key map, and
   * creates fragment, view and ViewModel builders. It has no scoped providers, and the only field
   * it injects comes from SingletonCImpl.
   */
  private static final class ActivityCImpl extends CynotroApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      // The override returns void while the private helper returns the instance; the helper
      // performs the actual field assignment.
      injectMainActivity2(arg0);
    }

    @Override
    public void injectImagePickerActivity(ImagePickerActivity imagePickerActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs a freshly built key map with a new ViewModelCBuilder bound to this
      // activity's retained component. The library factory uses the keys to decide which ViewModel
      // classes this graph can build, and uses the builder to create a ViewModelC when one of them
      // is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // LazyClassKeyMap keys on class-name strings, so the ViewModel classes are not loaded when
      // this map is built, only when it is looked up by Class. Each key here pairs with an entry
      // of the same ViewModel in ViewModelCImpl.getHiltViewModelMap().
      // ImmutableMap.Builder.build() throws IllegalArgumentException on a duplicate key. The 34 is
      // only a capacity hint; it matches the current entry count, but nothing enforces that. A new
      // map is built on every call.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(34).put(AppLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppLanguageViewModel_HiltModules.KeyModule.provide()).put(CameraChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CameraChatViewModel_HiltModules.KeyModule.provide()).put(ChatHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChatHistoryViewModel_HiltModules.KeyModule.provide()).put(CodeValidationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeValidationViewModel_HiltModules.KeyModule.provide()).put(CropViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CropViewModel_HiltModules.KeyModule.provide()).put(DissatisfactionFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DissatisfactionFeedbackViewModel_HiltModules.KeyModule.provide()).put(FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FeedbackViewModel_HiltModules.KeyModule.provide()).put(FreeSnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FreeSnapsViewModel_HiltModules.KeyModule.provide()).put(HistorySolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistorySolutionViewModel_HiltModules.KeyModule.provide()).put(HomeChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeChatViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(ImageCropViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ImageCropViewModel_HiltModules.KeyModule.provide()).put(InviteFriendsAwardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InviteFriendsAwardViewModel_HiltModules.KeyModule.provide()).put(InviteFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InviteFriendsViewModel_HiltModules.KeyModule.provide()).put(LetsGoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LetsGoViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(ManabieSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ManabieSignInViewModel_HiltModules.KeyModule.provide()).put(MidSummaryNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MidSummaryNotesViewModel_HiltModules.KeyModule.provide()).put(NonStemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NonStemSolutionViewModel_HiltModules.KeyModule.provide()).put(PaywallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaywallViewModel_HiltModules.KeyModule.provide()).put(QuizViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuizViewModel_HiltModules.KeyModule.provide()).put(ReadingSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReadingSolutionViewModel_HiltModules.KeyModule.provide()).put(RemotePhotoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RemotePhotoViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInViewModel_HiltModules.KeyModule.provide()).put(SnapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SnapsViewModel_HiltModules.KeyModule.provide()).put(StemSolutionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StemSolutionViewModel_HiltModules.KeyModule.provide()).put(StepChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StepChatViewModel_HiltModules.KeyModule.provide()).put(CynotroClassroomViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CynotroClassroomViewModel_HiltModules.KeyModule.provide()).put(TryPersonalTutorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TryPersonalTutorViewModel_HiltModules.KeyModule.provide()).put(TutoringChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TutoringChatViewModel_HiltModules.KeyModule.provide()).put(TutoringViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TutoringViewModel_HiltModules.KeyModule.provide()).put(UsageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UsageViewModel_HiltModules.KeyModule.provide()).put(WhereWeShouldStartViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WhereWeShouldStartViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a builder tied to the same retained component that the factory above uses, so
      // ViewModels created either way share the retained scope and the root.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder, and each build() makes a new FragmentCImpl, so two
      // fragments never share one fragment component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // As with fragmentComponentBuilder, a new builder per call; the views it serves have no
      // fragment ancestor.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // get() on the DoubleCheck provider creates the DarklyExperimentProvider on its first use
      // and returns that same object afterward, so every MainActivity instance, including one
      // created later under a new activity component, receives one shared provider.
      MainActivity_MembersInjector.injectExperimentProvider(instance, singletonCImpl.provideLaunchDarklyExperimentProvider.get());
      return instance;
    }
  }

  /**
   * Component built by ViewModelCBuilder around one SavedStateHandle. Its constructor fills 35
   * provider fields, 34 for ViewModels and one for MediaUiModelMapper, and its package-private
   * factory methods assemble the repositories, use cases and analytics helpers those ViewModels
   * need. Apart from the mapper, nothing here is cached: each factory method call constructs new
   * objects and reuses only the app-wide instances held by SingletonCImpl.
   */
  private static final class ViewModelCImpl extends CynotroApplication_HiltComponents.ViewModelC {
    /**
     * Every SwitchingProvider branch that needs a handle reads this field, so all ViewModels built
     * from one ViewModelCImpl see the same SavedStateHandle instance.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    Provider<AppLanguageViewModel> appLanguageViewModelProvider;

    Provider<CameraChatViewModel> cameraChatViewModelProvider;

    Provider<ChatHistoryViewModel> chatHistoryViewModelProvider;

    Provider<CodeValidationViewModel> codeValidationViewModelProvider;

    Provider<CropViewModel> cropViewModelProvider;

    Provider<DissatisfactionFeedbackViewModel> dissatisfactionFeedbackViewModelProvider;

    Provider<FeedbackViewModel> feedbackViewModelProvider;

    Provider<FreeSnapsViewModel> freeSnapsViewModelProvider;

    Provider<HistorySolutionViewModel> historySolutionViewModelProvider;

    Provider<HomeChatViewModel> homeChatViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<ImageCropViewModel> imageCropViewModelProvider;

    Provider<InviteFriendsAwardViewModel> inviteFriendsAwardViewModelProvider;

    Provider<InviteFriendsViewModel> inviteFriendsViewModelProvider;

    Provider<LetsGoViewModel> letsGoViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    Provider<ManabieSignInViewModel> manabieSignInViewModelProvider;

    Provider<MidSummaryNotesViewModel> midSummaryNotesViewModelProvider;

    Provider<NonStemSolutionViewModel> nonStemSolutionViewModelProvider;

    Provider<PaywallViewModel> paywallViewModelProvider;

    Provider<QuizViewModel> quizViewModelProvider;

    Provider<ReadingSolutionViewModel> readingSolutionViewModelProvider;

    Provider<RemotePhotoViewModel> remotePhotoViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SignInViewModel> signInViewModelProvider;

    Provider<SnapsViewModel> snapsViewModelProvider;

    Provider<StemSolutionViewModel> stemSolutionViewModelProvider;

    Provider<StepChatViewModel> stepChatViewModelProvider;

    Provider<CynotroClassroomViewModel> cynotroClassroomViewModelProvider;

    Provider<TryPersonalTutorViewModel> tryPersonalTutorViewModelProvider;

    Provider<TutoringChatViewModel> tutoringChatViewModelProvider;

    Provider<TutoringViewModel> tutoringViewModelProvider;

    Provider<WhereWeShouldStartViewModel> whereWeShouldStartViewModelProvider;

    Provider<UsageViewModel> usageViewModelProvider;

    /**
     * The only DoubleCheck-wrapped provider in this component: one MediaUiModelMapper per
     * ViewModelCImpl, shared by every SolutionStepUiModelMapper built through
     * solutionStepUiModelMapper().
     */
    Provider<MediaUiModelMapper> mediaUiModelMapperProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Both initializers must run here, before any provider is handed out. The split only divides
      // the field assignments, and the providers look up other fields lazily inside get(), so the
      // order of assignment across the two halves does not matter.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * A new UserSettingsPrefDataStore on every call, unlike the pref stores that SingletonCImpl
     * caches. GetUserSettingsUseCase, for example, ends up holding two: one inside
     * UserSettingsRepository and one inside UpdateUserSettingsRepository.
     */
    UserSettingsPrefDataStore userSettingsPrefDataStore() {
      return new UserSettingsPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    UpdateUserSettingsRepository updateUserSettingsRepository() {
      return new UpdateUserSettingsRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), userSettingsPrefDataStore());
    }

    SolutionChatMessagesRepository solutionChatMessagesRepository() {
      // signOutUseCase() is unscoped, so every repository built with it carries its own
      // SignOutUseCase and, inside that, its own AppGlobalRepository. Only the Supabase client,
      // ApolloClient, Amplitude and AppGlobalPrefDataStore underneath are shared app-wide.
      return new SolutionChatMessagesRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    FetchHistoryChatMessagesUseCase fetchHistoryChatMessagesUseCase() {
      return new FetchHistoryChatMessagesUseCase(solutionChatMessagesRepository());
    }

    PlanInfoDataStore planInfoDataStore() {
      // Also made fresh on every call. HomeViewModel's constructor triggers five: through
      // GetUserQuotaUseCase, ShouldShowPaywallUseCase, GetPlanInfoUseCase, the UserQuotaRepository
      // inside ConsumeGiftCodeUseCase and the UserQuotaRepository passed directly.
      return new PlanInfoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    GetPlanInfoUseCase getPlanInfoUseCase() {
      // Twelve ViewModel constructors call this directly, and three helpers (crop initial data,
      // the paywall check and user identification) call it internally. Each result wraps its own
      // PlanInfoDataStore.
      return new GetPlanInfoUseCase(planInfoDataStore());
    }

    UploadChatImageUseCase uploadChatImageUseCase() {
      // Takes the three app-wide upload pieces. uploadChatAudioUseCase() below passes the same
      // three instances in the same order, so image and audio uploads share one send repository,
      // one upload-URL repository and one upload repository.
      return new UploadChatImageUseCase(singletonCImpl.sendMessagesRepositoryImpProvider.get(), singletonCImpl.createUploadUrlRepositoryProvider.get(), singletonCImpl.uploadImageRepositoryProvider.get());
    }

    UploadChatAudioUseCase uploadChatAudioUseCase() {
      return new UploadChatAudioUseCase(singletonCImpl.sendMessagesRepositoryImpProvider.get(), singletonCImpl.createUploadUrlRepositoryProvider.get(), singletonCImpl.uploadImageRepositoryProvider.get());
    }

    ValidateManabieActivationCodeRepository validateManabieActivationCodeRepository() {
      // Holds only the shared ApolloClient. Unlike the repositories built with signOutUseCase(),
      // it receives no SignOutUseCase and so creates no AppGlobalRepository.
      return new ValidateManabieActivationCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    TranslationLanguageRepository translationLanguageRepository() {
      // Each call wraps the app-wide TranslationLanguagePrefDataStore in a new repository, so the
      // Get and Update translation use cases hold different repository objects that still sit on
      // the same store.
      return new TranslationLanguageRepository(singletonCImpl.translationLanguagePrefDataStoreProvider.get());
    }

    GetTranslationLanguageUseCase getTranslationLanguageUseCase() {
      return new GetTranslationLanguageUseCase(translationLanguageRepository());
    }

    LoadCropScreenInitialDataUseCase loadCropScreenInitialDataUseCase() {
      // Mixes per-call pieces, its own GetPlanInfoUseCase and GetTranslationLanguageUseCase, with
      // the app-wide PersonalTutorPrefDataStore, which is the same instance CropViewModel also
      // receives directly.
      return new LoadCropScreenInitialDataUseCase(getPlanInfoUseCase(), getTranslationLanguageUseCase(), singletonCImpl.personalTutorPrefDataStoreProvider.get());
    }

    UploadCroppedImageUseCase uploadCroppedImageUseCase() {
      // Shares all three upload repositories with the chat upload use cases, so a cropped image
      // and a chat image go through the same app-wide send repository, upload-URL repository and
      // upload repository. Its GetTranslationLanguageUseCase is separate from the one inside the
      // crop initial-data use case.
      return new UploadCroppedImageUseCase(singletonCImpl.createUploadUrlRepositoryProvider.get(), singletonCImpl.uploadImageRepositoryProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), getTranslationLanguageUseCase());
    }

    UpdateTranslationLanguageUseCase updateTranslationLanguageUseCase() {
      return new UpdateTranslationLanguageUseCase(translationLanguageRepository());
    }

    SwitchLensUseCase switchLensUseCase() {
      // Sends through the same app-wide SendMessagesRepositoryImp that the crop upload use case
      // uses, so both wrap one SocketMessagesDataSource.
      return new SwitchLensUseCase(singletonCImpl.sendMessagesRepositoryImpProvider.get());
    }

    LeaveClassroomRepository leaveClassroomRepository() {
      return new LeaveClassroomRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    CropAnalyticsHelper cropAnalyticsHelper() {
      // Analytics helpers are rebuilt on every call, but all of them hold the one Amplitude
      // instance, so events from every screen reach a single client.
      return new CropAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper() {
      return new FreeSolverBlockedFeatureAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    SolutionAnalyticsHelper solutionAnalyticsHelper() {
      return new SolutionAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    PostUserFeedbackRepository postUserFeedbackRepository() {
      return new PostUserFeedbackRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    CheckInRepository checkInRepository() {
      // Like the other repositories taking signOutUseCase(), it receives a fresh SignOutUseCase.
      // UsageViewModel is its only user among the ViewModels built here.
      return new CheckInRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    ConsumeReferralCodeRepository consumeReferralCodeRepository() {
      return new ConsumeReferralCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    UserQuotaRepository userQuotaRepository() {
      // Five parts: the shared ApolloClient and Supabase client, a fresh PlanInfoDataStore and two
      // new mappers. Being unscoped, each call yields a separate repository; HomeViewModel alone
      // receives three, directly and inside GetUserQuotaUseCase and ConsumeGiftCodeUseCase.
      return new UserQuotaRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get(), planInfoDataStore(), new UserQuotaMapper(), new RefreshSubscriptionUserQuotaMapper());
    }

    SnapsRepository snapsRepository() {
      return new SnapsRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    GetSnapByIdUseCase getSnapByIdUseCase() {
      // GetSnapByIdUseCase brings its own SnapsRepository, separate from the one SnapsViewModel
      // gets, with both over the shared ApolloClient and each carrying its own SignOutUseCase.
      return new GetSnapByIdUseCase(snapsRepository());
    }

    CreateSolutionShareRepository createSolutionShareRepository() {
      return new CreateSolutionShareRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    CreateSolutionShareUseCase createSolutionShareUseCase() {
      return new CreateSolutionShareUseCase(createSolutionShareRepository());
    }

    CreateDownloadUrlRepository createDownloadUrlRepository() {
      return new CreateDownloadUrlRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    HomeChatMessagesRepository homeChatMessagesRepository() {
      return new HomeChatMessagesRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    FetchHomeChatMessagesUseCase fetchHomeChatMessagesUseCase() {
      // Wraps a repository of the same shape as the solution chat one, the shared ApolloClient
      // plus a fresh SignOutUseCase; FetchHistoryChatMessagesUseCase wraps the solution variant
      // instead.
      return new FetchHomeChatMessagesUseCase(homeChatMessagesRepository());
    }

    HasMessageLimitReachedUseCase hasMessageLimitReachedUseCase() {
      // The limit check and the counter increase each get their own PlanInfoDataStore.
      // HomeChatViewModel holds three in all, counting the one inside GetPlanInfoUseCase.
      return new HasMessageLimitReachedUseCase(planInfoDataStore());
    }

    IncreaseChatMessageCountUseCase increaseChatMessageCountUseCase() {
      return new IncreaseChatMessageCountUseCase(planInfoDataStore());
    }

    ChatAnalyticsHelper chatAnalyticsHelper() {
      return new ChatAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    UserSettingsRepository userSettingsRepository() {
      // Unlike UpdateUserSettingsRepository, this one also takes the Supabase client; both carry a
      // fresh UserSettingsPrefDataStore of their own.
      return new UserSettingsRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get(), userSettingsPrefDataStore());
    }

    GetUserQuotaUseCase getUserQuotaUseCase() {
      return new GetUserQuotaUseCase(userQuotaRepository());
    }

    ShouldShowPaywallUseCase shouldShowPaywallUseCase() {
      // Combines the app-wide AppLaunchPrefDataStore with a fresh GetPlanInfoUseCase.
      // PaywallShownUseCase below wraps the same AppLaunchPrefDataStore, so both use cases hold
      // one store.
      return new ShouldShowPaywallUseCase(singletonCImpl.appLaunchPrefDataStoreProvider.get(), getPlanInfoUseCase());
    }

    IsMathOnlyUseCase isMathOnlyUseCase() {
      // Wraps the app-wide MyClassroomDataStore, the same instance CropViewModel and
      // CynotroClassroomViewModel receive directly.
      return new IsMathOnlyUseCase(singletonCImpl.myClassroomDataStoreProvider.get());
    }

    PaywallShownUseCase paywallShownUseCase() {
      return new PaywallShownUseCase(singletonCImpl.appLaunchPrefDataStoreProvider.get());
    }

    ConsumeSnapGiftCodeRepository consumeSnapGiftCodeRepository() {
      return new ConsumeSnapGiftCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    ConsumeGiftCodeUseCase consumeGiftCodeUseCase() {
      // Builds one AppGlobalRepository directly through singletonCImpl.appGlobalRepository() and a
      // second through ConsumeSnapGiftCodeRepository's SignOutUseCase; both wrap the one
      // AppGlobalPrefDataStore. Its UserQuotaRepository is separate from any other in the same
      // ViewModel.
      return new ConsumeGiftCodeUseCase(consumeSnapGiftCodeRepository(), singletonCImpl.appGlobalRepository(), userQuotaRepository());
    }

    MyAdditionalSnapAwardsRepository myAdditionalSnapAwardsRepository() {
      // Five parts. The DAO comes from myAdditionalSnapAwardDao(), which asks DatabaseModule for
      // it against the single AppDatabase, so every repository made here works on one database
      // however many repositories exist.
      return new MyAdditionalSnapAwardsRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.signOutUseCase(), singletonCImpl.appGlobalPrefDataStoreProvider.get(), singletonCImpl.myAdditionalSnapAwardDao());
    }

    HomeAnalyticsHelper homeAnalyticsHelper() {
      return new HomeAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    InAppReviewRepository inAppReviewRepository() {
      // A new InAppReviewRepository per call over the app-wide InAppReviewPrefDataStore. The Home,
      // NonStem, Reading and StemSolution ViewModels each get their own repository but share that
      // store.
      return new InAppReviewRepository(singletonCImpl.inAppReviewPrefDataStoreProvider.get());
    }

    ValidateReferralCodeRepository validateReferralCodeRepository() {
      return new ValidateReferralCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    MyReferralCodeRepository myReferralCodeRepository() {
      return new MyReferralCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());
    }

    IsUserLoggedInUseCase isUserLoggedInUseCase() {
      return new IsUserLoggedInUseCase(singletonCImpl.provideSupabaseClientProvider.get());
    }

    GetUserSettingsUseCase getUserSettingsUseCase() {
      // Two repositories, each with its own UserSettingsPrefDataStore. LoadAppGlobalUseCase is its
      // only caller in this component.
      return new GetUserSettingsUseCase(userSettingsRepository(), updateUserSettingsRepository());
    }

    MyClassroomRepository myClassroomRepository() {
      return new MyClassroomRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.myClassroomDataStoreProvider.get());
    }

    LoadAppGlobalUseCase loadAppGlobalUseCase() {
      // Combines an AppGlobalRepository, a GetUserSettingsUseCase and a MyClassroomRepository.
      // MainViewModel also receives a separate AppGlobalRepository directly and a third inside its
      // SignOutUseCase, all over one AppGlobalPrefDataStore.
      return new LoadAppGlobalUseCase(singletonCImpl.appGlobalRepository(), getUserSettingsUseCase(), myClassroomRepository());
    }

    IsFirstInstallDataStore isFirstInstallDataStore() {
      return new IsFirstInstallDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    AppInstallAnalyticsHelper appInstallAnalyticsHelper() {
      return new AppInstallAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    IsFirstInstallUseCase isFirstInstallUseCase() {
      // Combines a fresh IsFirstInstallDataStore with an analytics helper on the shared Amplitude
      // client. MainViewModel is the only ViewModel built with it.
      return new IsFirstInstallUseCase(isFirstInstallDataStore(), appInstallAnalyticsHelper());
    }

    RevenuecatService revenuecatService() {
      // A new RevenuecatService on every call. PaywallViewModel's constructor creates four: one
      // each in GetCustomerInfoUseCase and GetProductsUseCase, and two in
      // PurchaseSubscriptionUseCase, one passed directly and one inside its
      // LoginToRevenuecatUseCase.
      return new RevenuecatService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    LoginToRevenuecatUseCase loginToRevenuecatUseCase() {
      // Pairs its own RevenuecatService with the shared Supabase client. MainViewModel gets one of
      // these, and each PurchaseSubscriptionUseCase gets another.
      return new LoginToRevenuecatUseCase(revenuecatService(), singletonCImpl.provideSupabaseClientProvider.get());
    }

    AssertManabieUserRepository assertManabieUserRepository() {
      return new AssertManabieUserRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    IdentifyUserAnalyticsHelper identifyUserAnalyticsHelper() {
      // Three parts: the Supabase client and Amplitude, both app-wide, and a fresh
      // GetPlanInfoUseCase. The ViewModels with ids 16, 19 and 24 each build one.
      return new IdentifyUserAnalyticsHelper(singletonCImpl.provideSupabaseClientProvider.get(), getPlanInfoUseCase(), singletonCImpl.provideAmplitudeProvider.get());
    }

    ConsumeManabieActivationCodeRepository consumeManabieActivationCodeRepository() {
      return new ConsumeManabieActivationCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());
    }

    GetCustomerInfoUseCase getCustomerInfoUseCase() {
      return new GetCustomerInfoUseCase(revenuecatService());
    }

    GetProductsUseCase getProductsUseCase() {
      return new GetProductsUseCase(revenuecatService());
    }

    PurchaseSubscriptionUseCase purchaseSubscriptionUseCase() {
      return new PurchaseSubscriptionUseCase(revenuecatService(), loginToRevenuecatUseCase());
    }

    RefreshSubscriptionUseCase refreshSubscriptionUseCase() {
      // Wraps a UserQuotaRepository of its own, separate from any other quota repository in the
      // same ViewModel.
      return new RefreshSubscriptionUseCase(userQuotaRepository());
    }

    PaywallAnalyticsHelper paywallAnalyticsHelper() {
      return new PaywallAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    DeleteMyAccountRepository deleteMyAccountRepository() {
      return new DeleteMyAccountRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    DeleteAccountUseCase deleteAccountUseCase() {
      // Joins a delete repository, a quota repository, the app-wide OnBoardingPrefDataStore and
      // the Supabase client. The onboarding store is the same instance MainViewModel,
      // QuizViewModel and SignInViewModel receive, and SettingsViewModel gets the same Supabase
      // client directly as well.
      return new DeleteAccountUseCase(deleteMyAccountRepository(), userQuotaRepository(), singletonCImpl.onBoardingPrefDataStoreProvider.get(), singletonCImpl.provideSupabaseClientProvider.get());
    }

    SettingsAnalyticsHelper settingsAnalyticsHelper() {
      return new SettingsAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    UpdateOnBoardingDataRepository updateOnBoardingDataRepository() {
      return new UpdateOnBoardingDataRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    SolutionModeRepository solutionModeRepository() {
      // Each call makes a new SolutionModeRepository over the app-wide SolutionModePrefDataStore,
      // so the Get and Update solution-mode use cases hold different repositories backed by one
      // store.
      return new SolutionModeRepository(singletonCImpl.solutionModePrefDataStoreProvider.get());
    }

    GetSolutionModeUseCase getSolutionModeUseCase() {
      return new GetSolutionModeUseCase(solutionModeRepository());
    }

    LoadStemSolutionInitialDataUseCase loadStemSolutionInitialDataUseCase() {
      // Shares the RocketModeTooltipPrefDataStore and EasyHelpPrefDataStore instances that
      // StemSolutionViewModel also receives directly, alongside a fresh GetSolutionModeUseCase.
      return new LoadStemSolutionInitialDataUseCase(getSolutionModeUseCase(), singletonCImpl.rocketModeTooltipPrefDataStoreProvider.get(), singletonCImpl.easyHelpPrefDataStoreProvider.get());
    }

    UpdateSolutionModeUseCase updateSolutionModeUseCase() {
      return new UpdateSolutionModeUseCase(solutionModeRepository());
    }

    SolutionStepUiModelMapper solutionStepUiModelMapper() {
      // The mapper inside comes from mediaUiModelMapperProvider, so repeated calls give new step
      // mappers that share one MediaUiModelMapper; the first call is what creates that mapper.
      return new SolutionStepUiModelMapper(mediaUiModelMapperProvider.get());
    }

    ValidateClassroomCodeRepository validateClassroomCodeRepository() {
      return new ValidateClassroomCodeRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    JoinClassroomRepository joinClassroomRepository() {
      // Validate and join each hold only the ApolloClient. CynotroClassroomViewModel receives both
      // plus a LeaveClassroomRepository, and CropViewModel gets a leave repository of its own.
      return new JoinClassroomRepository(singletonCImpl.provideGraphQlApolloClientProvider.get());
    }

    ClassroomAnalyticsHelper classroomAnalyticsHelper() {
      return new ClassroomAnalyticsHelper(singletonCImpl.provideAmplitudeProvider.get());
    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each provider is a SwitchingProvider whose id selects one branch in get(). The ids are
      // plain labels: the value cast to T is whatever that branch builds, so a field given the
      // wrong id would compile and then fail with ClassCastException where the ViewModel is used.
      // Ids 0 to 24 are set here.
      this.appLanguageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cameraChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.chatHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.codeValidationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.cropViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dissatisfactionFeedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.freeSnapsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.historySolutionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.homeChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.imageCropViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.inviteFriendsAwardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.inviteFriendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.letsGoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.manabieSignInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.midSummaryNotesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.nonStemSolutionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.paywallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.quizViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.readingSolutionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.remotePhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 25 to 34 are set here, not in numeric order: 27 is assigned between 25 and 26. The
      // order is free because every provider looks fields up only when get() runs.
      this.snapsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.mediaUiModelMapperProvider = DoubleCheck.provider(new SwitchingProvider<MediaUiModelMapper>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      this.stemSolutionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.stepChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.cynotroClassroomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.tryPersonalTutorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.tutoringChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.tutoringViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.whereWeShouldStartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.usageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Values are the provider fields cast to the raw Provider type, because a
      // Provider<HomeViewModel> is not a Provider<ViewModel> under Java's invariant generics.
      // Looking up a ViewModel class yields its provider. The keys here must match
      // getViewModelKeys() class for class, and this map is also rebuilt on every call.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(34).put(AppLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appLanguageViewModelProvider)).put(CameraChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cameraChatViewModelProvider)).put(ChatHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chatHistoryViewModelProvider)).put(CodeValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) codeValidationViewModelProvider)).put(CropViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cropViewModelProvider)).put(DissatisfactionFeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dissatisfactionFeedbackViewModelProvider)).put(FeedbackViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) feedbackViewModelProvider)).put(FreeSnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) freeSnapsViewModelProvider)).put(HistorySolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) historySolutionViewModelProvider)).put(HomeChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeChatViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(ImageCropViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) imageCropViewModelProvider)).put(InviteFriendsAwardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) inviteFriendsAwardViewModelProvider)).put(InviteFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) inviteFriendsViewModelProvider)).put(LetsGoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) letsGoViewModelProvider)).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider)).put(ManabieSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) manabieSignInViewModelProvider)).put(MidSummaryNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) midSummaryNotesViewModelProvider)).put(NonStemSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) nonStemSolutionViewModelProvider)).put(PaywallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paywallViewModelProvider)).put(QuizViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) quizViewModelProvider)).put(ReadingSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) readingSolutionViewModelProvider)).put(RemotePhotoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) remotePhotoViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signInViewModelProvider)).put(SnapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) snapsViewModelProvider)).put(StemSolutionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stemSolutionViewModelProvider)).put(StepChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stepChatViewModelProvider)).put(CynotroClassroomViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cynotroClassroomViewModelProvider)).put(TryPersonalTutorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tryPersonalTutorViewModelProvider)).put(TutoringChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tutoringChatViewModelProvider)).put(TutoringViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) tutoringViewModelProvider)).put(UsageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) usageViewModelProvider)).put(WhereWeShouldStartViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) whereWeShouldStartViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // The assisted map is always empty, so all 34 ViewModels in this graph are reached only
      // through getHiltViewModelMap().
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class covers every binding of this component: the id picks which constructor
     * call get() makes, and the stored component references give each branch access to the root's
     * app-wide providers and this component's factory methods.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for exactly one type, and ids 0 to 34 are assigned in initialize() and
        // initialize2(). Every branch returns a new object. Only id 27 is reused, because its
        // field wraps this provider in DoubleCheck. Constructor arguments are evaluated left to
        // right: unscoped helpers are built in the order they appear, and app-wide instances are
        // created on first use if not already present.
        switch (id) {
          case 0: // ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages.AppLanguageViewModel 
          // Gets its own UpdateUserSettingsRepository, with a fresh UserSettingsPrefDataStore, and
          // the shared Amplitude client itself rather than an analytics helper wrapping it.
          return (T) new AppLanguageViewModel(viewModelCImpl.updateUserSettingsRepository(), singletonCImpl.provideAmplitudeProvider.get());

          case 1: // ai.cynotro.app.feature.chat.ui.camera.CameraChatViewModel 
          // Takes only the application Context, read from the root's context module; no
          // repository, use case or handle is involved.
          return (T) new CameraChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // ai.cynotro.app.feature.chat.ui.historychat.ChatHistoryViewModel 
          // ChatMessageBuilder is created inline, so each chat ViewModel owns one, while the
          // socket and send repositories are app-wide and wrap one SocketMessagesDataSource. The
          // two upload use cases built last hold the same three upload repositories.
          return (T) new ChatHistoryViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new ChatMessageBuilder(), viewModelCImpl.fetchHistoryChatMessagesUseCase(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.uploadChatImageUseCase(), viewModelCImpl.uploadChatAudioUseCase());

          case 3: // ai.cynotro.app.feature.signin.ui.codevalidation.CodeValidationViewModel 
          // The assertion manager is the app-wide instance, also given to HomeViewModel,
          // MainViewModel and the sign-in ViewModel with id 16; the validation repository is fresh
          // and carries only the ApolloClient.
          return (T) new CodeValidationViewModel(viewModelCImpl.validateManabieActivationCodeRepository(), singletonCImpl.manabieAssertionManagerProvider.get());

          case 4: // ai.cynotro.app.feature.camera.ui.crop.CropViewModel 
          // Eleven arguments. The PersonalTutorPrefDataStore passed directly is the same instance
          // held inside the initial-data use case built first in this list, and
          // MyClassroomDataStore is shared with IsMathOnlyUseCase and the classroom ViewModel.
          return (T) new CropViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.loadCropScreenInitialDataUseCase(), singletonCImpl.socketMessagesRepositoryImplProvider.get(), viewModelCImpl.uploadCroppedImageUseCase(), viewModelCImpl.updateTranslationLanguageUseCase(), viewModelCImpl.switchLensUseCase(), singletonCImpl.personalTutorPrefDataStoreProvider.get(), singletonCImpl.myClassroomDataStoreProvider.get(), viewModelCImpl.leaveClassroomRepository(), viewModelCImpl.cropAnalyticsHelper(), viewModelCImpl.freeSolverBlockedFeatureAnalyticsHelper());

          case 5: // ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback.DissatisfactionFeedbackViewModel 
          // Sends through the app-wide SendMessagesRepositoryImp; its analytics helper and
          // plan-info use case are fresh objects.
          return (T) new DissatisfactionFeedbackViewModel(singletonCImpl.sendMessagesRepositoryImpProvider.get(), viewModelCImpl.solutionAnalyticsHelper(), viewModelCImpl.getPlanInfoUseCase());

          case 6: // ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback.FeedbackViewModel 
          // Needs only a feedback repository on the shared ApolloClient.
          return (T) new FeedbackViewModel(viewModelCImpl.postUserFeedbackRepository());

          case 7: // ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps.FreeSnapsViewModel 
          // Two AppGlobalRepository objects end up here, one inside
          // ConsumeReferralCodeRepository's SignOutUseCase and one passed directly; both wrap the
          // app-wide AppGlobalPrefDataStore.
          return (T) new FreeSnapsViewModel(viewModelCImpl.consumeReferralCodeRepository(), viewModelCImpl.userQuotaRepository(), singletonCImpl.appGlobalRepository());

          case 8: // ai.cynotro.app.feature.history.ui.solution.HistorySolutionViewModel 
          // Builds two SignOutUseCase objects, one in GetSnapByIdUseCase's SnapsRepository and one
          // in CreateDownloadUrlRepository; CreateSolutionShareUseCase's repository holds only the
          // ApolloClient.
          return (T) new HistorySolutionViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getSnapByIdUseCase(), viewModelCImpl.createSolutionShareUseCase(), viewModelCImpl.createDownloadUrlRepository());

          case 9: // ai.cynotro.app.feature.chat.ui.homechat.HomeChatViewModel 
          // Takes the audio upload use case but not the image one, unlike the chat history, step
          // chat and tutoring chat ViewModels. It ends up with three PlanInfoDataStore objects: in
          // GetPlanInfoUseCase, HasMessageLimitReachedUseCase and IncreaseChatMessageCountUseCase.
          return (T) new HomeChatViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new ChatMessageBuilder(), viewModelCImpl.fetchHomeChatMessagesUseCase(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.hasMessageLimitReachedUseCase(), viewModelCImpl.increaseChatMessageCountUseCase(), viewModelCImpl.uploadChatAudioUseCase(), viewModelCImpl.chatAnalyticsHelper());

          case 10: // ai.cynotro.app.feature.camera.ui.home.HomeViewModel 
          // Eighteen arguments, evaluated left to right. A single build creates five
          // PlanInfoDataStore objects, three UserQuotaRepository objects and four
          // AppGlobalRepository objects (direct, inside ConsumeGiftCodeUseCase twice, and inside
          // the snap-award repository's SignOutUseCase), all sharing the app-wide clients and
          // stores underneath.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, viewModelCImpl.userSettingsRepository(), viewModelCImpl.getUserQuotaUseCase(), viewModelCImpl.shouldShowPaywallUseCase(), viewModelCImpl.isMathOnlyUseCase(), viewModelCImpl.paywallShownUseCase(), viewModelCImpl.getPlanInfoUseCase(), singletonCImpl.appGlobalRepository(), viewModelCImpl.consumeGiftCodeUseCase(), viewModelCImpl.myAdditionalSnapAwardsRepository(), viewModelCImpl.userQuotaRepository(), singletonCImpl.feedbackPrefDataStoreProvider.get(), viewModelCImpl.homeAnalyticsHelper(), viewModelCImpl.freeSolverBlockedFeatureAnalyticsHelper(), viewModelCImpl.inAppReviewRepository(), singletonCImpl.manabieAssertionManagerProvider.get(), viewModelCImpl.validateReferralCodeRepository());

          case 11: // ai.cynotro.app.feature.chat.ui.crop.ImageCropViewModel 
          // Depends on nothing but this component's SavedStateHandle.
          return (T) new ImageCropViewModel(viewModelCImpl.savedStateHandle);

          case 12: // ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward.InviteFriendsAwardViewModel 
          // Holds one AppGlobalRepository of its own over the app-wide AppGlobalPrefDataStore.
          return (T) new InviteFriendsAwardViewModel(singletonCImpl.appGlobalRepository());

          case 13: // ai.cynotro.app.feature.usage.ui.invitefriends.InviteFriendsViewModel 
          // Its MyReferralCodeRepository carries a fresh SignOutUseCase, so two
          // AppGlobalRepository objects back this ViewModel.
          return (T) new InviteFriendsViewModel(singletonCImpl.appGlobalRepository(), viewModelCImpl.myReferralCodeRepository());

          case 14: // ai.cynotro.app.feature.signin.ui.onboarding.intro.LetsGoViewModel 
          // Has no dependencies at all, so building it touches nothing in the root or in this
          // component.
          return (T) new LetsGoViewModel();

          case 15: // ai.cynotro.app.android.ui.main.MainViewModel 
          // Ten arguments. AppGlobalRepository objects come from three places,
          // LoadAppGlobalUseCase, the direct argument and the SignOutUseCase at the end, all over
          // one AppGlobalPrefDataStore. The onboarding, app-launch and assertion objects are
          // app-wide.
          return (T) new MainViewModel(singletonCImpl.onBoardingPrefDataStoreProvider.get(), viewModelCImpl.isUserLoggedInUseCase(), viewModelCImpl.loadAppGlobalUseCase(), viewModelCImpl.isFirstInstallUseCase(), viewModelCImpl.loginToRevenuecatUseCase(), singletonCImpl.appGlobalRepository(), viewModelCImpl.assertManabieUserRepository(), singletonCImpl.appLaunchPrefDataStoreProvider.get(), singletonCImpl.manabieAssertionManagerProvider.get(), singletonCImpl.signOutUseCase());

          case 16: // ai.cynotro.app.feature.signin.ui.manabiesignin.ManabieSignInViewModel 
          // Receives the Supabase client directly and the same client again inside its
          // user-identification helper, its activation-code repository and its SignOutUseCase.
          return (T) new ManabieSignInViewModel(singletonCImpl.provideSupabaseClientProvider.get(), viewModelCImpl.savedStateHandle, viewModelCImpl.identifyUserAnalyticsHelper(), viewModelCImpl.updateUserSettingsRepository(), viewModelCImpl.consumeManabieActivationCodeRepository(), singletonCImpl.appLaunchPrefDataStoreProvider.get(), singletonCImpl.manabieAssertionManagerProvider.get(), singletonCImpl.signOutUseCase());

          case 17: // ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet.MidSummaryNotesViewModel 
          // TutoringSolutionBuilder is created inline, as in TutoringViewModel, so the two never
          // share a builder.
          return (T) new MidSummaryNotesViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new TutoringSolutionBuilder());

          case 18: // ai.cynotro.app.feature.camera.ui.solution.nonstem.NonStemSolutionViewModel 
          // Its SolutionAnalyticsHelper and FreeSolverBlockedFeatureAnalyticsHelper are separate
          // objects on the shared Amplitude client; the send and socket repositories are the
          // app-wide pair.
          return (T) new NonStemSolutionViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sendMessagesRepositoryImpProvider.get(), viewModelCImpl.createSolutionShareUseCase(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.inAppReviewRepository(), singletonCImpl.feedbackPrefDataStoreProvider.get(), singletonCImpl.socketMessagesRepositoryImplProvider.get(), new NonStemSolutionBuilder(), viewModelCImpl.solutionAnalyticsHelper(), viewModelCImpl.userQuotaRepository(), viewModelCImpl.freeSolverBlockedFeatureAnalyticsHelper());

          case 19: // ai.cynotro.app.feature.paywall.ui.paywall.PaywallViewModel 
          // Creates four RevenuecatService objects (see revenuecatService()) and three
          // PlanInfoDataStore objects: in GetPlanInfoUseCase, in RefreshSubscriptionUseCase's
          // quota repository and in the user-identification helper.
          return (T) new PaywallViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getCustomerInfoUseCase(), viewModelCImpl.getProductsUseCase(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.purchaseSubscriptionUseCase(), viewModelCImpl.refreshSubscriptionUseCase(), viewModelCImpl.paywallAnalyticsHelper(), viewModelCImpl.identifyUserAnalyticsHelper());

          case 20: // ai.cynotro.app.feature.signin.ui.quiz.QuizViewModel 
          // Only the app-wide OnBoardingPrefDataStore.
          return (T) new QuizViewModel(singletonCImpl.onBoardingPrefDataStoreProvider.get());

          case 21: // ai.cynotro.app.feature.camera.ui.solution.reading.ReadingSolutionViewModel 
          // Built from exactly the same argument list as NonStemSolutionViewModel, including a
          // NonStemSolutionBuilder of its own; the two constructor calls are separate, so changing
          // one list does not change the other.
          return (T) new ReadingSolutionViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sendMessagesRepositoryImpProvider.get(), viewModelCImpl.createSolutionShareUseCase(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.inAppReviewRepository(), singletonCImpl.feedbackPrefDataStoreProvider.get(), singletonCImpl.socketMessagesRepositoryImplProvider.get(), new NonStemSolutionBuilder(), viewModelCImpl.solutionAnalyticsHelper(), viewModelCImpl.userQuotaRepository(), viewModelCImpl.freeSolverBlockedFeatureAnalyticsHelper());

          case 22: // ai.cynotro.app.feature.chat.ui.view.message.RemotePhotoViewModel 
          // A fresh CreateDownloadUrlRepository with its own SignOutUseCase.
          return (T) new RemotePhotoViewModel(viewModelCImpl.createDownloadUrlRepository());

          case 23: // ai.cynotro.app.feature.camera.ui.settings.SettingsViewModel 
          // The Supabase client appears twice, directly and inside DeleteAccountUseCase, and is
          // the same object both times; the SignOutUseCase passed here is fresh.
          return (T) new SettingsViewModel(singletonCImpl.provideSupabaseClientProvider.get(), viewModelCImpl.deleteAccountUseCase(), viewModelCImpl.getPlanInfoUseCase(), singletonCImpl.signOutUseCase(), viewModelCImpl.settingsAnalyticsHelper());

          case 24: // ai.cynotro.app.feature.signin.ui.signin.SignInViewModel 
          // Combines the onboarding update repository and the app-wide OnBoardingPrefDataStore
          // with identification, settings and quota pieces that are all fresh.
          return (T) new SignInViewModel(singletonCImpl.provideSupabaseClientProvider.get(), viewModelCImpl.updateOnBoardingDataRepository(), singletonCImpl.onBoardingPrefDataStoreProvider.get(), viewModelCImpl.identifyUserAnalyticsHelper(), viewModelCImpl.updateUserSettingsRepository(), viewModelCImpl.userQuotaRepository());

          case 25: // ai.cynotro.app.feature.history.ui.history.SnapsViewModel 
          // SnapItemUiModelMapper is created inline, one per ViewModel.
          return (T) new SnapsViewModel(viewModelCImpl.snapsRepository(), new SnapItemUiModelMapper());

          case 26: // ai.cynotro.app.feature.camera.ui.solution.stem.StemSolutionViewModel 
          // Sixteen arguments. The SolutionStepUiModelMapper uses this component's cached
          // MediaUiModelMapper, and the tooltip and easy-help stores passed directly are the same
          // instances held inside LoadStemSolutionInitialDataUseCase.
          return (T) new StemSolutionViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.createSolutionShareUseCase(), viewModelCImpl.inAppReviewRepository(), singletonCImpl.feedbackPrefDataStoreProvider.get(), viewModelCImpl.loadStemSolutionInitialDataUseCase(), singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new StemSolutionBuilder(), viewModelCImpl.updateSolutionModeUseCase(), singletonCImpl.easyHelpPrefDataStoreProvider.get(), viewModelCImpl.solutionStepUiModelMapper(), singletonCImpl.rocketModeTooltipPrefDataStoreProvider.get(), viewModelCImpl.solutionAnalyticsHelper(), viewModelCImpl.userQuotaRepository(), viewModelCImpl.freeSolverBlockedFeatureAnalyticsHelper(), viewModelCImpl.getPlanInfoUseCase());

          case 27: // ai.cynotro.app.feature.camera.ui.solution.stem.mapper.MediaUiModelMapper 
          return (T) new MediaUiModelMapper();

          case 28: // ai.cynotro.app.feature.chat.ui.stepchat.StepChatViewModel 
          // Gets both upload use cases and the app-wide ChatPhotoPrefDataStore, which
          // TutoringChatViewModel also receives.
          return (T) new StepChatViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new ChatMessageBuilder(), viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.uploadChatImageUseCase(), viewModelCImpl.uploadChatAudioUseCase(), singletonCImpl.chatPhotoPrefDataStoreProvider.get(), viewModelCImpl.chatAnalyticsHelper());

          case 29: // ai.cynotro.app.feature.camera.ui.classroom.CynotroClassroomViewModel 
          // Six arguments: the application Context, the app-wide MyClassroomDataStore, validate,
          // join and leave repositories that each hold only the ApolloClient, and a classroom
          // analytics helper.
          return (T) new CynotroClassroomViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.myClassroomDataStoreProvider.get(), viewModelCImpl.validateClassroomCodeRepository(), viewModelCImpl.joinClassroomRepository(), viewModelCImpl.leaveClassroomRepository(), viewModelCImpl.classroomAnalyticsHelper());

          case 30: // ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.TryPersonalTutorViewModel 
          // Shares the app-wide PersonalTutorPrefDataStore with CropViewModel and
          // TutoringChatViewModel.
          return (T) new TryPersonalTutorViewModel(singletonCImpl.personalTutorPrefDataStoreProvider.get());

          case 31: // ai.cynotro.app.feature.chat.ui.tutoringchat.TutoringChatViewModel 
          // Ten arguments, the chat set plus the personal-tutor store; the two upload use cases
          // built here share their upload repositories with every other chat ViewModel.
          return (T) new TutoringChatViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), singletonCImpl.sendMessagesRepositoryImpProvider.get(), new ChatMessageBuilder(), viewModelCImpl.getPlanInfoUseCase(), singletonCImpl.personalTutorPrefDataStoreProvider.get(), viewModelCImpl.uploadChatImageUseCase(), viewModelCImpl.uploadChatAudioUseCase(), singletonCImpl.chatPhotoPrefDataStoreProvider.get(), viewModelCImpl.chatAnalyticsHelper());

          case 32: // ai.cynotro.app.feature.camera.ui.solution.tutoring.TutoringViewModel 
          // Creates both a TutoringSolutionBuilder and a ChatMessageBuilder inline and holds the
          // app-wide socket repository, but takes no send repository.
          return (T) new TutoringViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.socketMessagesRepositoryImplProvider.get(), new TutoringSolutionBuilder(), new ChatMessageBuilder(), viewModelCImpl.userQuotaRepository());

          case 33: // ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet.WhereWeShouldStartViewModel 
          // Only the handle and the app-wide send repository.
          return (T) new WhereWeShouldStartViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.sendMessagesRepositoryImpProvider.get());

          case 34: // ai.cynotro.app.feature.usage.ui.usage.UsageViewModel 
          // Two PlanInfoDataStore objects end up here, one in GetPlanInfoUseCase and one in
          // UserQuotaRepository; CheckInRepository adds a SignOutUseCase.
          return (T) new UsageViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getPlanInfoUseCase(), viewModelCImpl.userQuotaRepository(), viewModelCImpl.checkInRepository());

          // Reached only if a provider is built with an id outside 0 to 34; the AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component: it owns one scoped binding, the ActivityRetainedLifecycle, and is the
   * parent of both activity components and ViewModel components, which is how ViewModels reach the
   * root.
   */
  private static final class ActivityRetainedCImpl extends CynotroApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck means one ActivityRetainedLifecycle per retained component, created on the
      // first call to getActivityRetainedLifecycle().
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity builders made here carry this retained component, so every activity component
      // built from it shares the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switching scheme as in the other components, with 0 as the only valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component under the root; it stores the root reference and overrides nothing.
   */
  private static final class ServiceCImpl extends CynotroApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component, created by Builder.build(). It holds the three modules, 28 DoubleCheck-wrapped
   * providers for app-wide objects and four unscoped factory methods that build a new object per
   * call. Child components reach into it through package-private fields and methods.
   */
  private static final class SingletonCImpl extends CynotroApplication_HiltComponents.SingletonC {
    private final UtilitiesModule utilitiesModule;

    private final ApplicationContextModule applicationContextModule;

    private final DatabaseModule databaseModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read by the GraphQL OkHttpClient, the socket data source, every SignOutUseCase and
     * GetUserIdUseCase, and several repositories and ViewModels, all of which receive this one
     * client.
     */
    Provider<SupabaseClient> provideSupabaseClientProvider;

    Provider<DarklyExperimentProvider> provideLaunchDarklyExperimentProvider;

    Provider<HttpLoggingInterceptor> providesHttpLoggingInterceptorProvider;

    /**
     * OkHttpClient for the GraphQL path; it is built with the Context, the Supabase client and the
     * logging interceptor, and ApolloClient (id 2) is its only user.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<ApolloClient> provideGraphQlApolloClientProvider;

    Provider<Amplitude> provideAmplitudeProvider;

    /**
     * Second OkHttpClient, used only by SocketMessagesDataSource and built with just the logging
     * interceptor; both clients share the single interceptor behind
     * providesHttpLoggingInterceptorProvider.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider2;

    Provider<AppGlobalPrefDataStore> appGlobalPrefDataStoreProvider;

    Provider<SocketMessagesDataSource> socketMessagesDataSourceProvider;

    Provider<SocketMessagesRepositoryImpl> socketMessagesRepositoryImplProvider;

    Provider<SendMessagesRepositoryImp> sendMessagesRepositoryImpProvider;

    Provider<CreateUploadUrlRepository> createUploadUrlRepositoryProvider;

    Provider<Retrofit> providesRetrofitProvider;

    Provider<CynotroApiService> providesExploreApiService$data_cynotroAIProductionReleaseProvider;

    Provider<UploadImageRepository> uploadImageRepositoryProvider;

    Provider<ManabieAssertionManager> manabieAssertionManagerProvider;

    Provider<TranslationLanguagePrefDataStore> translationLanguagePrefDataStoreProvider;

    Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider;

    Provider<MyClassroomDataStore> myClassroomDataStoreProvider;

    Provider<AppLaunchPrefDataStore> appLaunchPrefDataStoreProvider;

    Provider<AppDatabase> provideAppDatabaseProvider;

    Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider;

    Provider<InAppReviewPrefDataStore> inAppReviewPrefDataStoreProvider;

    Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

    Provider<SolutionModePrefDataStore> solutionModePrefDataStoreProvider;

    Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider;

    Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider;

    Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DatabaseModule databaseModuleParam, UtilitiesModule utilitiesModuleParam) {
      this.utilitiesModule = utilitiesModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.databaseModule = databaseModuleParam;
      // Both initializers must finish before the component is used. Providers look up their
      // dependencies through fields only inside get(), so the assignments can run in any order as
      // long as all are done.
      initialize(applicationContextModuleParam, databaseModuleParam, utilitiesModuleParam);
      initialize2(applicationContextModuleParam, databaseModuleParam, utilitiesModuleParam);

    }

    GetUserIdUseCase getUserIdUseCase() {
      // Unscoped: a new GetUserIdUseCase per call, over the app-wide Supabase client.
      return new GetUserIdUseCase(provideSupabaseClientProvider.get());
    }

    AppGlobalRepository appGlobalRepository() {
      // Unscoped as well: each call creates a new AppGlobalRepository, though all of them wrap one
      // ApolloClient, one Supabase client and one AppGlobalPrefDataStore.
      return new AppGlobalRepository(provideGraphQlApolloClientProvider.get(), provideSupabaseClientProvider.get(), appGlobalPrefDataStoreProvider.get());
    }

    SignOutUseCase signOutUseCase() {
      // Each call builds a new SignOutUseCase and, inside it, a new AppGlobalRepository. The
      // scoped objects that take one, the socket data source and CreateUploadUrlRepository, keep
      // theirs for as long as this component exists.
      return new SignOutUseCase(provideSupabaseClientProvider.get(), appGlobalRepository(), provideAmplitudeProvider.get());
    }

    MyAdditionalSnapAwardDao myAdditionalSnapAwardDao() {
      // Asks DatabaseModule for a DAO on every call, passing the single AppDatabase; the first
      // call here creates the database if nothing else has yet.
      return DatabaseModule_ProvideMyAdditionalSnapAwardDaoFactory.provideMyAdditionalSnapAwardDao(databaseModule, provideAppDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // The order here follows dependencies, for example interceptor (4), OkHttp (3), Apollo (2),
      // but each DoubleCheck calls its SwitchingProvider only on the first get(), so no app-wide
      // object is created during construction.
      this.provideSupabaseClientProvider = DoubleCheck.provider(new SwitchingProvider<SupabaseClient>(singletonCImpl, 0));
      this.provideLaunchDarklyExperimentProvider = DoubleCheck.provider(new SwitchingProvider<DarklyExperimentProvider>(singletonCImpl, 1));
      this.providesHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideGraphQlApolloClientProvider = DoubleCheck.provider(new SwitchingProvider<ApolloClient>(singletonCImpl, 2));
      this.provideAmplitudeProvider = DoubleCheck.provider(new SwitchingProvider<Amplitude>(singletonCImpl, 5));
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 8));
      this.appGlobalPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppGlobalPrefDataStore>(singletonCImpl, 9));
      // Id 7, the socket data source, is wrapped by both the socket repository (id 6) and the send
      // repository (id 10), so both repositories hold one data source object.
      this.socketMessagesDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SocketMessagesDataSource>(singletonCImpl, 7));
      this.socketMessagesRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SocketMessagesRepositoryImpl>(singletonCImpl, 6));
      this.sendMessagesRepositoryImpProvider = DoubleCheck.provider(new SwitchingProvider<SendMessagesRepositoryImp>(singletonCImpl, 10));
      this.createUploadUrlRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreateUploadUrlRepository>(singletonCImpl, 11));
      this.providesRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 14));
      this.providesExploreApiService$data_cynotroAIProductionReleaseProvider = DoubleCheck.provider(new SwitchingProvider<CynotroApiService>(singletonCImpl, 13));
      this.uploadImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UploadImageRepository>(singletonCImpl, 12));
      this.manabieAssertionManagerProvider = DoubleCheck.provider(new SwitchingProvider<ManabieAssertionManager>(singletonCImpl, 15));
      this.translationLanguagePrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<TranslationLanguagePrefDataStore>(singletonCImpl, 16));
      this.personalTutorPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PersonalTutorPrefDataStore>(singletonCImpl, 17));
      this.myClassroomDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<MyClassroomDataStore>(singletonCImpl, 18));
      this.appLaunchPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppLaunchPrefDataStore>(singletonCImpl, 19));
      this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 20));
      this.feedbackPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackPrefDataStore>(singletonCImpl, 21));
      this.inAppReviewPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<InAppReviewPrefDataStore>(singletonCImpl, 22));
      this.onBoardingPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<OnBoardingPrefDataStore>(singletonCImpl, 23));
      this.solutionModePrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<SolutionModePrefDataStore>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final DatabaseModule databaseModuleParam, final UtilitiesModule utilitiesModuleParam) {
      // Holds the last three ids, 25 to 27; like the first half, it only assigns providers and
      // creates nothing.
      this.rocketModeTooltipPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<RocketModeTooltipPrefDataStore>(singletonCImpl, 25));
      this.easyHelpPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<EasyHelpPrefDataStore>(singletonCImpl, 26));
      this.chatPhotoPrefDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<ChatPhotoPrefDataStore>(singletonCImpl, 27));
    }

    @Override
    public void injectCynotroApplication(CynotroApplication cynotroApplication) {
      injectCynotroApplication2(cynotroApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, and each build() yields a new ActivityRetainedCImpl with
      // its own lifecycle object; only the root is shared between them.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same pattern for services: one new ServiceCImpl per build(), each pointing at this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private CynotroApplication injectCynotroApplication2(CynotroApplication instance) {
      // CynotroApplication receives its own GetUserIdUseCase. It shares only the Supabase client
      // with other users of that use case.
      CynotroApplication_MembersInjector.injectGetUserIdUseCase(instance, getUserIdUseCase());
      return instance;
    }

    /**
     * Root-level id-switching provider. Every instance is wrapped in DoubleCheck in the
     * initializers, so each branch runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // io.github.jan.supabase.SupabaseClient 
          // No arguments: the client comes entirely from SupabaseModule.
          return (T) SupabaseModule_ProvideSupabaseClientFactory.provideSupabaseClient();

          case 1: // ai.cynotro.app.core.utilities.experiment.DarklyExperimentProvider 
          return (T) UtilitiesModule_ProvideLaunchDarklyExperimentProviderFactory.provideLaunchDarklyExperimentProvider(singletonCImpl.utilitiesModule);

          case 2: // com.apollographql.apollo.ApolloClient 
          // Asks the DoubleCheck for id 3, so the first ApolloClient request also creates the
          // OkHttpClient, the Supabase client and the interceptor if they do not exist yet.
          return (T) ApolloClientModule_ProvideGraphQlApolloClientFactory.provideGraphQlApolloClient(singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // One of two OkHttpClient bindings; this one gets the Context, the Supabase client and
          // the shared interceptor.
          return (T) ApolloClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSupabaseClientProvider.get(), singletonCImpl.providesHttpLoggingInterceptorProvider.get());

          case 4: // okhttp3.logging.HttpLoggingInterceptor 
          // Created once and handed to both OkHttpClients.
          return (T) ApolloClientModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor();

          case 5: // com.amplitude.android.Amplitude 
          // Uses the UtilitiesModule given to or defaulted in Builder, plus the Context; every
          // analytics helper and SignOutUseCase shares the resulting Amplitude object.
          return (T) UtilitiesModule_ProvideAmplitudeFactory.provideAmplitude(singletonCImpl.utilitiesModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // ai.cynotro.app.socket.repository.SocketMessagesRepositoryImpl 
          // Wraps the single socket data source from id 7.
          return (T) new SocketMessagesRepositoryImpl(singletonCImpl.socketMessagesDataSourceProvider.get());

          case 7: // ai.cynotro.app.socket.datasource.SocketMessagesDataSource 
          // Five arguments. Because this branch runs once, the SignOutUseCase and
          // SocketMessageConverter built here are each made once and kept by the data source for
          // as long as this component exists.
          return (T) new SocketMessagesDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSupabaseClientProvider.get(), new SocketMessageConverter(), singletonCImpl.provideOkHttpClientProvider2.get(), singletonCImpl.signOutUseCase());

          case 8: // okhttp3.OkHttpClient 
          // Socket-side client built from the interceptor alone, with no Context or Supabase
          // client.
          return (T) SocketModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.providesHttpLoggingInterceptorProvider.get());

          case 9: // ai.cynotro.app.core.datastore.AppGlobalPrefDataStore 
          // Read by every AppGlobalRepository, whichever component built it, so they all sit on
          // this one store.
          return (T) new AppGlobalPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // ai.cynotro.app.socket.repository.SendMessagesRepositoryImp 
          // Holds the same data source as id 6, plus the Context.
          return (T) new SendMessagesRepositoryImp(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.socketMessagesDataSourceProvider.get());

          case 11: // ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository 
          // Scoped, so this repository keeps one SignOutUseCase for as long as this component
          // exists; the chat and crop upload use cases all share this instance.
          return (T) new CreateUploadUrlRepository(singletonCImpl.provideGraphQlApolloClientProvider.get(), singletonCImpl.signOutUseCase());

          case 12: // ai.cynotro.app.data.remote.repository.UploadImageRepository 
          // The upload chain is Retrofit (id 14), then CynotroApiService (id 13), then this
          // repository (id 12). All three are scoped, so one Retrofit instance serves every
          // upload.
          return (T) new UploadImageRepository(singletonCImpl.providesExploreApiService$data_cynotroAIProductionReleaseProvider.get());

          case 13: // ai.cynotro.app.data.remote.api.CynotroApiService 
          // Turns the single Retrofit (id 14) into the API service.
          return (T) CynotroApiModule_ProvidesExploreApiService$data_cynotroAIProductionReleaseFactory.providesExploreApiService$data_cynotroAIProductionRelease(singletonCImpl.providesRetrofitProvider.get());

          case 14: // retrofit2.Retrofit 
          // No arguments; its configuration comes entirely from the module.
          return (T) CynotroApiModule_ProvidesRetrofitFactory.providesRetrofit();

          case 15: // ai.cynotro.app.data.usecase.ManabieAssertionManager 
          // Needs only the Context; being app-wide, it is the one instance behind the ViewModels
          // with ids 3, 10, 15 and 16.
          return (T) new ManabieAssertionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // ai.cynotro.app.core.datastore.TranslationLanguagePrefDataStore 
          // This and the other pref-store branches (ids 16 to 19 and 21 to 27) each build a store
          // from the application Context alone; DoubleCheck keeps one instance per type here,
          // unlike the per-call stores made in ViewModelCImpl.
          return (T) new TranslationLanguagePrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore 
          return (T) new PersonalTutorPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // ai.cynotro.app.core.datastore.MyClassroomDataStore 
          return (T) new MyClassroomDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // ai.cynotro.app.data.storage.AppLaunchPrefDataStore 
          return (T) new AppLaunchPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 20: // ai.cynotro.app.data.di.AppDatabase 
          // Built from the DatabaseModule held by the root and the Context; created once, and
          // every DAO request passes this same database.
          return (T) DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(singletonCImpl.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // ai.cynotro.app.core.datastore.FeedbackPrefDataStore 
          return (T) new FeedbackPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // ai.cynotro.app.core.datastore.InAppReviewPrefDataStore 
          return (T) new InAppReviewPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // ai.cynotro.app.core.datastore.OnBoardingPrefDataStore 
          return (T) new OnBoardingPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 24: // ai.cynotro.app.core.datastore.SolutionModePrefDataStore 
          return (T) new SolutionModePrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore 
          return (T) new RocketModeTooltipPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // ai.cynotro.app.core.datastore.EasyHelpPrefDataStore 
          return (T) new EasyHelpPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore 
          return (T) new ChatPhotoPrefDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id outside 0 to 27.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
