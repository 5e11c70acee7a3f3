/*
 * Lists stored records of files imported from other apps and, on a tap, opens an import popup for
 * that record's file type. The popup's path, file name and record id are filled in from the tapped
 * item before it is shown. Each popup action calls `OutFileRepository.touchFile` with the record
 * id. The next screen is opened from that call's callback, with a route and bundle chosen by file
 * type and action. The record list is requested once, when the screen is created.
 */
package com.elvivan.implement_module_function.document_results

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import app.db.realm.OutFileListCallback
import app.db.realm.FileWriterHelper as OutFileRepository
import app.lifecycle.Branch
import app.lifecycle.CompletedBranch
import app.lifecycle.PendingBranch
import app.common.util.navigateFromView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.ActivityDocumentOutFileBinding
import com.elvivan.implement_module_function.document_results.adapter.DocumentOutFileAdapter
import com.elvivan.module.common.bean.RealmOutFileBean
import com.elvivan.module.common.fileimport.pop.ImportExcelXpopup
import com.elvivan.module.common.fileimport.pop.ImportPdfXpopup
import com.elvivan.module.common.fileimport.pop.ImportWordXpopup
import com.lxj.xpopup.XPopup
import dagger.hilt.android.AndroidEntryPoint

/**
 * Registered under an ARouter path so other modules can open this screen by route string.
 */
@AndroidEntryPoint
@Route(path = "/common/DocumentOutFileActivity")
class DocumentOutFileActivity :
    Hilt_DocumentOutFileActivity<ActivityDocumentOutFileBinding>() {

    /**
     * Lazy so one adapter instance serves both the click handling in `initView` and the data
     * delivered to `loadFiles`.
     */
    private val adapter by lazy { DocumentOutFileAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is attached and its click listener set before the query is issued, so the
        // result callback always finds a wired adapter.
        initView()
        loadFiles()
    }

    private fun initView() {
        setTitle("从外部应用导入")

        mBinding.recyclerView.adapter = adapter

        // The tapped item is read from the field-level adapter through `this.adapter`, not from
        // the lambda's own `adapter` parameter.
        adapter.setOnItemClickListener { adapter, view, position ->
            when (this.adapter.getItem(position).fileType) {
                // fileType 1 picks the Word popup, 2 the PDF popup, and any other value, including
                // unexpected ones, falls through to the Excel popup.
                1 -> {
                    LogUtils.e("看看word文件", this.adapter.getItem(position).path)
                    // These fields are overwritten on every tap, so the reused lazy popup always
                    // acts on the most recently tapped record.
                    wordXpopup.path = this.adapter.getItem(position).path
                    wordXpopup.fileName = this.adapter.getItem(position).title
                    wordXpopup.beanId = this.adapter.getItem(position).id
                    // Each show builds a new XPopup wrapper around the same popup instance, with a
                    // black navigation bar.
                    XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                        .asCustom(wordXpopup)
                        .show()
                }
                2 -> {
                    pdfXpopup.path = this.adapter.getItem(position).path
                    pdfXpopup.fileName = this.adapter.getItem(position).title
                    pdfXpopup.beanId = this.adapter.getItem(position).id
                    XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                        .asCustom(pdfXpopup)
                        .show()
                }
                else -> {
                    excelXpopup.path = this.adapter.getItem(position).path
                    excelXpopup.fileName = this.adapter.getItem(position).title
                    excelXpopup.beanId = this.adapter.getItem(position).id
                    XPopup.Builder(this).navigationBarColor(Color.parseColor("#000000"))
                        .asCustom(excelXpopup)
                        .show()
                }
            }
        }
    }

    private fun loadFiles() {

        OutFileRepository.queryLocalFiles(object : OutFileListCallback {
            override fun onLoaded(mutableList: List<RealmOutFileBean>) {
                // The branch type depends on whether the list is empty. An empty result also
                // installs the empty layout on the adapter before the branch is built.
                val empty = mutableList.isEmpty()
                val branch: Branch = if (empty) {
                    adapter.setEmptyView(R.layout.empty_view)
                    CompletedBranch(empty)
                } else {
                    PendingBranch(empty)
                }
                // The list reaches the adapter only through the branch's `otherwise` block, so
                // whether it is shown depends on how `Branch` handles each subtype.
                branch.otherwise { adapter.setList(mutableList) }
            }
        })
    }

    /**
     * Created on the first PDF tap and reused afterwards. `fileName`, `path` and `beanId` inside
     * the listener are the popup's own properties, read when an action fires.
     */
    private val pdfXpopup by lazy {
        ImportPdfXpopup(this).apply {
            hideImport = true
            setListener(object : ImportPdfXpopup.Listener {
                override fun onImagePdfOnly() {
                }

                // Every PDF action follows the same pattern: `touchFile` is called with the record
                // id, then navigation happens in its callback. For example, confirm sends type 4
                // with file_from_type 5.
                override fun onConfirm() {
                    OutFileRepository.touchFile(beanId) {
                        this@apply.navigateFromView(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "type" to 4,
                                "file_from_type" to 5,
                                "file_name_change" to fileName,
                                "file_path_change" to path,
                            )
                        )
                    }
                }

                // Same route as confirm, but with type 3 and file_from_type 4.
                override fun onShare() {
                    OutFileRepository.touchFile(beanId) {
                        this@apply.navigateFromView(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "type" to 3,
                                "file_from_type" to 4,
                                "file_name_change" to fileName,
                                "file_path_change" to path,
                            )
                        )
                    }
                }

                // Same route again, with type 2 and file_from_type 3.
                override fun onDelete() {
                    OutFileRepository.touchFile(beanId) {
                        this@apply.navigateFromView(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "type" to 2,
                                "file_from_type" to 3,
                                "file_name_change" to fileName,
                                "file_path_change" to path,
                            )
                        )
                    }
                }

                // Goes to the main entrance rather than the change screen, passing the file path
                // under `outFilePath` together with a jump type and tab position 1.
                override fun onPickFile() {
                    OutFileRepository.touchFile(beanId) {
                        val bundle = Bundle()
                        bundle.putString("jumpType", "main_jump_document_pdf_to_image")
                        bundle.putInt("tabPos", 1)
                        bundle.putString("outFilePath", path)
                        this@apply.navigateFromView(
                            "/app/entrance/MainActivity", bundle
                        )
                    }
                }

                override fun onRename() {
                    OutFileRepository.touchFile(beanId) {
                        val bundle = Bundle()
                        bundle.putString("jumpType", "main_jump_document_pdf_to_image")
                        bundle.putInt("tabPos", 1)
                        bundle.putString("outFilePath", path)
                        // Carries the same extras as `onPickFile` plus `type` 4, which is the only
                        // difference between the two actions.
                        bundle.putInt("type", 4)
                        this@apply.navigateFromView(
                            "/app/entrance/MainActivity", bundle
                        )
                    }
                }
            })
        }

    }

    /**
     * The Excel popup's only navigating action sends type 1 with file_from_type 1.
     */
    private val excelXpopup by lazy {
        ImportExcelXpopup(this).apply {
            hideImport = true
            setListener(object : ImportExcelXpopup.Listener {
                override fun onImagePdfOnly() {
                }

                override fun onConfirm() {
                    OutFileRepository.touchFile(beanId) {
                        this@apply.navigateFromView(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "type" to 1,
                                "file_from_type" to 1,
                                "file_name_change" to fileName,
                                "file_path_change" to path,
                            )
                        )
                    }

                }
            })
        }
    }

    private val wordXpopup by lazy {
        ImportWordXpopup(this).apply {
            hideImport = true
            // The Word popup takes its listener as a property assignment rather than through
            // `setListener`.
            listener = object : ImportWordXpopup.ImportListener {
                override fun onImagePdfConvert() {

                }

                // Shares type 1 with the Excel confirm action and differs from it only in
                // file_from_type 2.
                override fun onWordImport() {
                    OutFileRepository.touchFile(beanId) {
                        this@apply.navigateFromView(
                            "/common/DocumentChangeActivity",
                            bundleOf(
                                "type" to 1,
                                "file_from_type" to 2,
                                "file_name_change" to fileName,
                                "file_path_change" to path,
                            )
                        )
                    }

                }
            }
        }
    }

}
