/*
 * Shows a lesson's homework screen. launch puts the lesson id, the title and a directView flag
 * into the intent, and onCreate reads them back. onCreate then injects dependencies, gives the
 * lesson data to an activity-scoped HomeWorkViewModel and fills the nav_host container. Fragments
 * get their dependencies through androidInjector.
 */
package com.obsara.haoqi.home.course

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseActivity
import com.obsara.haoqi.home.viewmodel.HomeWorkViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class HomeWorkActivity : BaseActivity(), HasAndroidInjector {
    private lateinit var viewModel: HomeWorkViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object {
        // The extra keys here must match the keys that onCreate reads.
        fun launch(context: Context, lessonId: String, lessonTitle: String, directView: Boolean) {
            val intent = Intent(context, HomeWorkActivity::class.java)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("lessonTitle", lessonTitle)
            intent.putExtra("directView", directView)
            context.startActivity(intent)
        }
    }

    /**
     * The unchecked cast lets the Fragment-typed injector serve as the Any-typed injector that the
     * interface requires.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector as AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before restored fragments can
        // ask this activity for their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_work)

        // The ViewModel is scoped to this activity, so it survives rotation and is shared with
        // fragments that request it from the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeWorkViewModel::class.java)
        viewModel.showWorks(intent.getStringExtra("lessonId"))
        viewModel.lessonId.value = intent.getStringExtra("lessonId")
        viewModel.lessonTitle.value = intent.getStringExtra("lessonTitle")

        // After recreation the fragment manager restores the previous fragment itself, so
        // replacing it again would reset the screen.
        if (savedInstanceState == null) {
            // If the extra is absent it counts as false, and the nav_work graph is shown.
            if (intent.getBooleanExtra("directView", false)) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, AnswerAnalysisFragment())
                    .commit()
            } else {
                val navHostFragment = NavHostFragment.create(R.xml.nav_work)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
                    .commit()
            }
        }
    }
}
