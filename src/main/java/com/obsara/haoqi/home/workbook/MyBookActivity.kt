/*
 * Hosts the workbook screens in one fragment container. The "book" extra set by launch picks the
 * first screen. The view model's two action streams each swap in a new fragment and push the old
 * one onto the back stack.
 */
package com.obsara.haoqi.home.workbook

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obsara.haoqi.R
import com.obsara.haoqi.common.BaseActivity
import com.obsara.haoqi.home.viewmodel.MyBookViewModel
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class MyBookActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: MyBookViewModel

    /**
     * Dagger uses this unchecked cast to inject the fragments hosted by this activity.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector as AndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because restored fragments may attach during super
        // and need the injected fields.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_book)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MyBookViewModel::class.java)
        // Each action carries a type and a bookId for the new fragment, and null emissions are
        // ignored. Because of addToBackStack, pressing back returns to the fragment that was
        // replaced.
        viewModel.startWorkAction.observe(this, Observer {
            if (it != null) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, BookWorksFragment.create(it.type, it.bookId)).addToBackStack(null).commit()
            }
        })

        viewModel.startWrongWorkAction.observe(this, Observer {
            if (it != null) {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, WrongWorksFragment.create(it)).addToBackStack(null).commit()
            }
        })

        // The start fragment is only added on a fresh start, because after recreation the fragment
        // manager restores the current fragment and its back stack.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fragment_layout, getStartFragment()).commit()
        }
    }

    private fun getStartFragment(): Fragment {
        // An extra of 2 opens WrongBookFragment. Any other value, including 0 when the extra is
        // missing, goes to BookListFragment; for example, 1 gives BookListFragment.create(1).
        return if (intent.getIntExtra("book", 0) == 2) {
                WrongBookFragment.create()
        } else {
                BookListFragment.create(intent.getIntExtra("book", 0))
        }
    }

    companion object {
        fun launch(context: Context, book: Int) {
            val intent = Intent(context, MyBookActivity::class.java)
            // The key must match the "book" key read in getStartFragment.
            intent.putExtra("book", book)
            context.startActivity(intent)
        }
    }
}
