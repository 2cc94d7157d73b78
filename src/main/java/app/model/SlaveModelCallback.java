package app.model;

import app.download.RuleDownloader;

import java.io.File;

/**
 * 模型任务的回调桥梁。
 * 规则文件就绪后，把解析好的模型和文件交给对应任务，并运行其就绪回调。
 * <p>
 * Callback bridge that hands the parsed model and rule file to a model task.
 */
public final class SlaveModelCallback implements RuleDownloader.Listener {
    public final ModelRegistry.ModelTask slave;
    public final TensorModel model;

    public SlaveModelCallback(ModelRegistry.ModelTask slave, TensorModel model) {
        this.slave = slave;
        this.model = model;
    }

    @Override
    public final void onDownloaded(File file) {
        // The model and rule file are set before onReady runs, so the callback sees both. It runs
        // on whichever thread delivered the file.
        slave.model = this.model;
        slave.ruleFile = file;

        Runnable successCallback = slave.onReady;
        if (successCallback != null) {
            successCallback.run();
        }
    }
}
