package com.obsara.haoqi.home.course

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseActivity
import com.obsara.haoqi.home.viewmodel.HomeWorkViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class HomeWorkActivity : BaseActivity(), HasSupportFragmentInjector {
    private lateinit var viewModel: HomeWorkViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    companion object {
        fun launch(context: Context, lessonId: String, lessonTitle: String, directView: Boolean) {
            val intent = Intent(context, HomeWorkActivity::class.java)
            intent.putExtra("lessonId", lessonId)
            intent.putExtra("lessonTitle", lessonTitle)
            intent.putExtra("directView", directView)
            context.startActivity(intent)
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_work)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeWorkViewModel::class.java)
        viewModel.showWorks(intent.getStringExtra("lessonId"))
        viewModel.lessonId.b(intent.getStringExtra("lessonId"))
        viewModel.lessonTitle.b(intent.getStringExtra("lessonTitle"))

        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("directView", false)) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, AnswerAnalysisFragment())
                    .commit()
            } else {
                val navHostFragment = NavHostFragment.create(R.navigation.nav_work)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host, navHostFragment)
                    .setPrimaryNavigationFragment(navHostFragment) // this is the equivalent to app:defaultNavHost="true"
                    .commit()
            }
        }
    }
}
