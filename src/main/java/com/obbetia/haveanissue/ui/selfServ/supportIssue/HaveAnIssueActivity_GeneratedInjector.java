/*
 * Declares the hook that injects dependencies into a HaveAnIssueActivity instance.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue;

public interface HaveAnIssueActivity_GeneratedInjector {
  void injectHaveAnIssueActivity(HaveAnIssueActivity haveAnIssueActivity);
}
