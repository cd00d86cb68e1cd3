#!/usr/bin/perl
# Stand-in for the job framework's diagnostics script: prints the command block that associates
# the log file given with -logfile with the running job.
use strict;
my %args = @ARGV;
my $file = $args{'-logfile'} or die "usage: jobDiagUtil.pl -logfile <file>\n";
-s $file or die "$file is missing or empty\n";
print "<commandBlock><associateLogFiles><file>$file</file></associateLogFiles></commandBlock>\n";
