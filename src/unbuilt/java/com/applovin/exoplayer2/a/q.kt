/*
 * One class serves four callback interfaces, and each entry point reads c and d as different
 * types, so an instance must be built with the pair its caller's interface expects. invoke
 * forwards to a.R, accept to VideoClicksParser.d, a applies a language choice and run handles an
 * in-app message dismissal.
 */
package com.applovin.exoplayer2.a

import com.applovin.exoplayer2.c.e
import com.google.firebase.inappmessaging.internal.k
import com.google.firebase.inappmessaging.internal.m
import com.google.firebase.inappmessaging.model.i
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.parser.ParseResult
import com.smaato.sdk.video.vast.parser.VideoClicksParser
import walkie.talkie.talk.SettingsActivity
import walkie.talkie.talk.databinding.SettingsActivityBinding
import walkie.talkie.talk.event.LanguageChangedEvent
import walkie.talkie.talk.repository.local.RepositoryManager
import walkie.talkie.talk.utils.EventDispatcher

class q(@JvmField val c: Any?, @JvmField val d: Any?) : com.applovin.exoplayer2.l.p.a<Any?>, io.reactivex.functions.a, NonNullConsumer<Any?>, com.lxj.xpopup.interfaces.c {
    override fun invoke(value: Any?) {
        a.R(c as b.a?, d as e?, value as b?)
    }

    override fun a(position: Int, text: String?) {
        val languages: List<String> = c as List<String>
        val activity: SettingsActivity = d as SettingsActivity
        // position must be in range for languages, or get throws; the chosen language is stored
        // under "default_language", the title shows the picked text, and the same language is then
        // posted as a LanguageChangedEvent.
        RepositoryManager.putString("default_language", languages.get(position))
        val binding: SettingsActivityBinding = activity.getBinding() as SettingsActivityBinding
        binding.titleText.setText(text)
        EventDispatcher.getInstance().post(LanguageChangedEvent(languages.get(position)))
    }

    override fun run() {
        val manager: com.google.firebase.inappmessaging.internal.u = c as com.google.firebase.inappmessaging.internal.u
        val action: com.google.firebase.inappmessaging.o.a = d as com.google.firebase.inappmessaging.o.a
        val impressionHandler: com.google.firebase.inappmessaging.internal.u0 = manager.f
        val campaign: i = manager.h
        // The id request and the "fiam_dismiss" call happen only when campaign.b.c is false; the
        // loop below runs either way.
        if (!campaign.b.c) {
            impressionHandler.c.getId().addOnSuccessListener(impressionHandler.g, com.applovin.mediation.adapters.moloco.a(impressionHandler, campaign, action))
            impressionHandler.c(campaign, "fiam_dismiss", false)
        }
        val iterator: Iterator<*> = impressionHandler.f.c.values.iterator()
        // One k(0, entry, campaign) task is built for each value of impressionHandler.f.c and
        // handed to f.a.execute.
        while (iterator.hasNext() == true) k(0, iterator.next() as m.b, campaign).let { impressionHandler.f.a.execute(it) }
    }

    override fun accept(value: Any?) {
        VideoClicksParser.d(c as List<*>?, d as List<*>?, value as ParseResult<*>?)
    }
}
