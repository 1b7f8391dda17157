package app.common

import android.content.Context
import app.news.NewsRequests
import app.util.BindingAdapters

/** The app's one repository (see app.util.BindingAdapters). */
fun provideNewsRequests(context: Context): NewsRequests = BindingAdapters.getInstance(context)
