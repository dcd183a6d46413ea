// Runs at Maven's initialize phase (gmavenplus). It
// 1. turns each AAR dependency into a classpath jar (its classes.jar) and keeps its res/ for aapt;
// 2. copies src/main/java, less the files named in excluded-sources.txt, to the compiled source root;
// 3. runs Debian's aapt: pins the ids of the checked-in R classes in src/main/res/values/public.xml, builds
//    target/res/resources.ap_ and writes the R classes that the tree lacks into target/generated-sources/r;
// 4. builds the JNI stand-in of stubs/native with the machine's gcc into target/native (the tests' java.library.path).
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.nio.file.*
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['framework.res']

def run = { List cmd ->
    def p = new ProcessBuilder(cmd*.toString()).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(3).join(' ')} ...\n${out}")
    out
}

// aapt v1 resolves an @id/ only after its @+id/: let every id reference declare it
def forwardIds = { byte[] b -> new String(b, 'UTF-8').replace('"@id/', '"@+id/').getBytes('UTF-8') }

// 1. AARs
def aarHandler = new DefaultArtifactHandler('aar')
aarHandler.addedToClasspath = true
aarHandler.extension = 'jar'
def aarRes = []
def aarPackages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(target, "aar/${a.groupId}-${a.artifactId}-${a.version}")
    def jar = new File(dir, 'classes.jar')
    if (!new File(dir, '.done').exists()) {
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                // watch-only configurations have no base in aapt v1; API 31+ ones name attributes its framework-res lacks
                if (e.name =~ /^res\/[^\/]*(-watch|-v3[1-9]\b)/) return
                if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' || e.name.startsWith('res/')) {
                    def f = new File(dir, e.name)
                    f.parentFile.mkdirs()
                    def bytes = zip.getInputStream(e).bytes
                    if (!e.name.startsWith('res/values') && e.name.endsWith('.xml')) bytes = forwardIds(bytes)
                    if (e.name.startsWith('res/values') && e.name.endsWith('.xml')) {
                        // aapt v1 knows neither the <id> tag nor android:lStar (API 31, newer than its framework-res)
                        // nor <font> items or fraction dimens in values, nor an attr named twice in one declare-styleable
                        def text = new String(bytes, 'UTF-8')
                            .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                            .replaceAll(/<attr name="android:lStar"\s*\/>/, '')
                            .replaceAll(/<font name="([^"]+)">([^<]*)<\/font>/, '<item name="$1" type="font">$2</item>')
                            .replaceAll(/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
                            .replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
                            .replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
                        text = text.replaceAll(/(?s)<declare-styleable.*?<\/declare-styleable>/) { String block ->
                            def seen = [] as Set
                            block.replaceAll(/<attr\b[^>]*?name="([^"]+)"[^>]*?(\/>|>.*?<\/attr>)/) { m -> seen.add(m[1]) ? m[0] : '' }
                        }
                        bytes = text.getBytes('UTF-8')
                    }
                    f.bytes = bytes
                }
            }
        }
        def valuesXml = new File(dir, 'res/values/values.xml')
        if (valuesXml.exists() && valuesXml.text.contains('<macro ')) {
            def macros = [:]
            valuesXml.text.findAll(/<macro name="([^"]+)">([^<]*)<\/macro>/) { m, n, v -> macros[n] = v.trim() }
            def expand = { String t -> 10.times { t = t.replaceAll(/@macro\/(\w+)/) { m -> macros[m[1]] ?: m[0] } }; t }
            new File(dir, 'res').eachFileRecurse { f ->
                if (f.name.endsWith('.xml')) {
                    def t = f.text
                    def u = expand(t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, ''))
                    if (u != t) f.text = u
                }
            }
        }
        if (!jar.exists()) {   // resource-only AAR: an empty jar keeps the classpath entry valid
            new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
        }
        new File(dir, '.done').text = ''
    }
    a.file = jar
    a.artifactHandler = aarHandler
    if (new File(dir, 'res').exists()) aarRes << new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) aarPackages << m.group(1)
    }
}

// 2. Sources less the exclusion list
def javaRoot = new File(base, 'src/main/java').toPath()
def included = new File(target, 'included-sources').toPath()
def excluded = new File(base, 'excluded-sources.txt').readLines().collect { it.replaceAll(/\s+#.*$/, '').trim() }.findAll { it && !it.startsWith('#') }
def globs = excluded.findAll { it.contains('*') }.collect { FileSystems.default.getPathMatcher('glob:' + it) }
def isExcluded = { String rel ->
    excluded.any { it.endsWith('/') ? rel.startsWith(it) : rel == it } || globs.any { it.matches(Paths.get(rel)) }
}
def wanted = [] as Set
Files.walk(javaRoot).filter { Files.isRegularFile(it) }.forEach { p ->
    def rel = javaRoot.relativize(p).toString().replace('\\', '/')
    if (isExcluded(rel)) return
    wanted << rel
    def dst = included.resolve(rel)
    if (!Files.exists(dst) || Files.getLastModifiedTime(dst) != Files.getLastModifiedTime(p) || Files.size(dst) != Files.size(p)) {
        Files.createDirectories(dst.parent)
        Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
    }
}
if (Files.exists(included)) {
    Files.walk(included).filter { Files.isRegularFile(it) }.forEach { p ->
        if (!(included.relativize(p).toString().replace('\\', '/') in wanted)) Files.delete(p)
    }
}

// Packages of the tree: which have a checked-in R, which use an R they lack
def checkedInR = [] as Set
def needR = [] as Set
wanted.each { rel ->
    if (!(rel.endsWith('.kt') || rel.endsWith('.java'))) return
    def text = included.resolve(rel).toFile().text
    def pkg = (text =~ /(?m)^\s*package\s+([\w.]+)/).with { it.find() ? it.group(1) : '' }
    if (rel.endsWith('/R.java')) { checkedInR << pkg; return }
    def imports = (text =~ /(?m)^\s*import\s+([\w.]+)\.R(?:\s+as\s+\w+)?\s*;?\s*$/).collect { it[1] }
    needR.addAll(imports)
    if (!imports && text =~ /(?<![\w.])R\.(string|drawable|color|dimen|layout|id|raw|style|font|xml|array|attr|anim|mipmap|navigation|integer|bool|menu|plurals)\./) needR << pkg
}
// the ids of the checked-in R classes, less attr: aapt v1 must give attr the first type id (0x01), not 0x04
def rPins = [:]
checkedInR.each { pkg ->
    def cur = null
    new File(javaRoot.toFile(), pkg.replace('.', '/') + '/R.java').eachLine { line ->
        def c = line =~ /static final class (\w+)/
        if (c.find()) { cur = c.group(1); return }
        def f = line =~ /public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/
        if (f.find() && cur != 'styleable' && cur != 'attr') rPins[cur + "/" + f.group(1)] = Long.decode(f.group(2))
    }
}
def extraPackages = ((needR + aarPackages) - checkedInR - ['com.peldedex', 'android']).sort()

// 3. aapt
def manifest = new File(base, 'src/main/AndroidManifest.xml').path
def appRes = new File(base, 'src/main/res')
def publicXml = new File(appRes, 'values/public.xml')
def resArgs = { File first -> (['-S', first.path] + aarRes.collectMany { ['-S', it.path] }) }
def common = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', frameworkRes]

// aapt v1 has no navigation resource type: a graph in res/navigation is compiled as res/xml and named by an alias
def copyRes = { File dst, boolean withPublic ->
    dst.deleteDir()
    def aliases = new StringBuilder()
    Files.walk(appRes.toPath()).filter { Files.isRegularFile(it) }.forEach { p ->
        def rel = appRes.toPath().relativize(p).toString().replace('\\', '/')
        if (rel == 'values/public.xml' && !withPublic) return
        if (rel.startsWith('navigation/')) {
            def name = p.fileName.toString() - '.xml'
            aliases << "    <item type=\"navigation\" name=\"${name}\">@xml/${name}</item>\n"
            rel = 'xml/' + p.fileName
        }
        def d = dst.toPath().resolve(rel)
        Files.createDirectories(d.parent)
        if (!rel.startsWith('values') && rel.endsWith('.xml')) d.toFile().bytes = forwardIds(p.toFile().bytes)
        else Files.copy(p, d)
    }
    if (aliases) new File(dst, 'values/navigation_aliases.xml').tap { parentFile.mkdirs() }.text = "<resources>\n${aliases}</resources>\n"
}
def probeRes = new File(target, 'res-probe/res')
copyRes(probeRes, false)
run(common + resArgs(probeRes) + ['-J', new File(target, 'res-probe/gen').tap { mkdirs() }.path,
        '-F', new File(target, 'res-probe/probe.ap_').path])
def defined = [:]   // R field (type/name_with_underscores) -> resource name as written (a style's dots kept)
run(['aapt', 'dump', 'resources', new File(target, 'res-probe/probe.ap_').path]).eachLine { l ->
    def m = l =~ /spec resource 0x\w+ [\w.]+:(\w+)\/(\S+):/
    if (m.find()) defined[m.group(1) + '/' + m.group(2).replaceAll(/[.:-]/, '_')] = m.group(2)
}
def pins = rPins.findAll { k, v -> defined.containsKey(k) }.sort { a, b -> a.value <=> b.value }
def xml = new StringBuilder('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/prepare.groovy: the ids of the checked-in R classes, for the resources that are defined. -->\n<resources>\n')
pins.each { k, v -> def t = k.split('/')[0]; def n = defined[k]; xml << "    <public type=\"${t}\" name=\"${n}\" id=\"0x${Long.toHexString(v)}\"/>\n" }
xml << '</resources>\n'
if (!publicXml.exists() || publicXml.text != xml.toString()) { publicXml.parentFile.mkdirs(); publicXml.text = xml.toString() }

// pass 2: the real resource table and R classes
def rDir = new File(target, 'generated-sources/r'); rDir.deleteDir(); rDir.mkdirs()
def finalRes = new File(target, 'app-res')
copyRes(finalRes, true)
// an id that only a layout's @+id/ makes is not yet defined when aapt v1 checks public.xml: define the pinned ones
new File(finalRes, 'values/pinned_ids.xml').text = '<resources>\n' +
        pins.keySet().findAll { it.startsWith('id/') }.collect { "    <item type=\"id\" name=\"${defined[it]}\"/>\n" }.join('') + '</resources>\n'

def resDir = new File(target, 'res'); resDir.mkdirs()
run(common + resArgs(finalRes) + ['-m', '-J', rDir.path, '-F', new File(resDir, 'resources.ap_').path] +
        (extraPackages ? ['--extra-packages', extraPackages.join(':')] : []))
// android:lStar (API 31) is left out of the AARs' styleables for aapt v1, but their compiled code reads its index: append
// the framework's attr id to ColorStateListItem (last, after the sorted ids) and give it that index
rDir.eachFileRecurse { f ->
    def t = f.name == 'R.java' ? f.text : ''
    if (!t.contains('int[] ColorStateListItem = {') || t.contains('ColorStateListItem_android_lStar')) return
    def n = 0
    t = t.replaceFirst(/(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/) { all, open, ids, close -> n = ids.split(',').size(); "${open}${ids}, 0x01010647${close}" }
    f.text = t.replaceFirst(/( *)public static final int ColorStateListItem_android_color = \d+;/) { all, indent -> "${all}\n${indent}public static final int ColorStateListItem_android_lStar = ${n};" }
}
log.info("prepare: R packages ${extraPackages}")
log.info("prepare: ${wanted.size()} sources (${excluded.size()} exclusion entries), ${aarRes.size()} AAR res dirs, ${pins.size()} pinned ids, R for ${extraPackages.size() + 1} packages")

// 4. the JNI stand-in
def nativeDir = new File(target, 'native'); nativeDir.mkdirs()
def javaHome = new File(System.getProperty('java.home')).with { new File(it, 'include').exists() ? it : it.parentFile }
new File(base, 'stubs/native').listFiles()?.findAll { it.name.endsWith('.c') }?.each { c ->
    def so = new File(nativeDir, 'lib' + (c.name - '.c') + '.so')
    if (!so.exists() || so.lastModified() < c.lastModified()) {
        run(["gcc", "-shared", "-fPIC", "-O2", "-I" + javaHome + "/include", "-I" + javaHome + "/include/linux", c.path, "-o", so.path])
    }
}
