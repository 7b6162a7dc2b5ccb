package com.pelraro.procesadorformatos.util;
import com.pelraro.procesadorformatos.vo.SolicitudVO;

/**
 * Groups the field-level normalization applied to a SolicitudVO. The only method shown is private,
 * so it runs only from inside this class.
 */
public class ConvertidorFormatosPrima {

	/**
	 * Cuts over-long text fields of the request to their maximum length,
	 * clears blank ones and clears dates that fechaDummy marks as dummy.
	 */
	private Object validaSolicitudVO(SolicitudVO obj) {
		// Every text field follows the same order: cut first, then clear if blank. The cut works
		// on the trimmed text, so only an over-long value comes back trimmed; a value within its
		// limit keeps its leading and trailing spaces. Whitespace-only text trims to length 0, so
		// it never triggers the cut and is then set to null. Null fields are skipped throughout.
		// obj itself must not be null, or the first getter throws NullPointerException.
		if (obj.getApellAdicional() != null) {
			// Example: a surname that is 30 characters after trimming keeps its first 26. If
			// position 26 falls on a space inside a compound name, that trailing space is kept.
			if (obj.getApellAdicional().trim().length() > 26) {
				obj.setApellAdicional(obj.getApellAdicional().trim()
						.substring(0, 26));
			}
			// This check reads the value just set by the cut. A cut value starts with a non-space
			// character, so it is never blank here; only values that were within the limit can be
			// cleared.
			if (obj.getApellAdicional().trim().length() == 0) {
				obj.setApellAdicional(null);
			}
		}
		if (obj.getApellMaterno() != null) {
			if (obj.getApellMaterno().trim().length() > 26) {
				obj.setApellMaterno(obj.getApellMaterno().trim()
						.substring(0, 26));
			}
			if (obj.getApellMaterno().trim().length() == 0) {
				obj.setApellMaterno(null);
			}
		}
		if (obj.getApellPaterno() != null) {
			if (obj.getApellPaterno().trim().length() > 26) {
				obj.setApellPaterno(obj.getApellPaterno().trim()
						.substring(0, 26));
			}
			if (obj.getApellPaterno().trim().length() == 0) {
				obj.setApellPaterno(null);
			}
		}
		if (obj.getCalle() != null) {
			if (obj.getCalle().trim().length() > 80) {
				obj.setCalle(obj.getCalle().trim().substring(0, 80));
			}
			if (obj.getCalle().trim().length() == 0) {
				obj.setCalle(null);
			}
		}
		if (obj.getCalleEmp() != null) {
			if (obj.getCalleEmp().trim().length() > 80) {
				obj.setCalleEmp(obj.getCalleEmp().trim().substring(0, 80));
			}
			if (obj.getCalleEmp().trim().length() == 0) {
				obj.setCalleEmp(null);
			}
		}
		if (obj.getCiudad() != null) {
			if (obj.getCiudad().trim().length() > 40) {
				obj.setCiudad(obj.getCiudad().trim().substring(0, 40));
			}
			if (obj.getCiudad().trim().length() == 0) {
				obj.setCiudad(null);
			}
		}
		if (obj.getCiudadEmp() != null) {
			if (obj.getCiudadEmp().trim().length() > 40) {
				obj.setCiudadEmp(obj.getCiudadEmp().trim().substring(0, 40));
			}
			if (obj.getCiudadEmp().trim().length() == 0) {
				obj.setCiudadEmp(null);
			}
		}
		if (obj.getClaveImpuesto() != null) {
			if (obj.getClaveImpuesto().trim().length() > 20) {
				obj.setClaveImpuesto(obj.getClaveImpuesto().trim()
						.substring(0, 20));
			}
			if (obj.getClaveImpuesto().trim().length() == 0) {
				obj.setClaveImpuesto(null);
			}
		}
		// Unlike the other text fields, the postal code is never cut. Any trimmed length other
		// than exactly 5 clears it, so "0123" and a blank value both become null. A five-character
		// value keeps any surrounding spaces, because it is not replaced with its trimmed form.
		if (obj.getCodigo() != null) {
			if (obj.getCodigo().trim().length() != 5) {
				obj.setCodigo(null);
			}
		}
		// The employer postal code follows the same five-character rule but falls back to "00000"
		// instead of null. A blank or wrong-length value therefore still yields a code, while a
		// null value is left null.
		if (obj.getCodigoEmp() != null) {
			if (obj.getCodigoEmp().trim().length() != 5) {
				obj.setCodigoEmp("00000");
			}
		}
		if (obj.getColonia() != null) {
			if (obj.getColonia().trim().length() > 40) {
				obj.setColonia(obj.getColonia().trim().substring(0, 40));
			}
			if (obj.getColonia().trim().length() == 0) {
				obj.setColonia(null);
			}
		}
		if (obj.getColoniaEmp() != null) {
			if (obj.getColoniaEmp().trim().length() > 40) {
				obj.setColoniaEmp(obj.getColoniaEmp().trim().substring(0, 40));
			}
			if (obj.getColoniaEmp().trim().length() == 0) {
				obj.setColoniaEmp(null);
			}
		}
		// Single-character flags such as this one keep only the first character of the trimmed
		// text, so "SI" becomes "S".
		if (obj.getCreditoAutomotriz() != null) {
			if (obj.getCreditoAutomotriz().trim().length() > 1) {
				obj.setCreditoAutomotriz(obj.getCreditoAutomotriz().trim()
						.substring(0, 1));
			}
			if (obj.getCreditoAutomotriz().trim().length() == 0) {
				obj.setCreditoAutomotriz(null);
			}
		}
		if (obj.getCreditoHipotecario() != null) {
			if (obj.getCreditoHipotecario().trim().length() > 1) {
				obj.setCreditoHipotecario(obj.getCreditoHipotecario().trim()
						.substring(0, 1));
			}
			if (obj.getCreditoHipotecario().trim().length() == 0) {
				obj.setCreditoHipotecario(null);
			}
		}
		if (obj.getCuatroDigitos() != null) {
			if (obj.getCuatroDigitos().trim().length() > 4) {
				obj.setCuatroDigitos(obj.getCuatroDigitos().trim()
						.substring(0, 4));
			}
			if (obj.getCuatroDigitos().trim().length() == 0) {
				obj.setCuatroDigitos(null);
			}
		}
		if (obj.getCuentaConTDC() != null) {
			if (obj.getCuentaConTDC().trim().length() > 1) {
				obj.setCuentaConTDC(obj.getCuentaConTDC().trim()
						.substring(0, 1));
			}
			if (obj.getCuentaConTDC().trim().length() == 0) {
				obj.setCuentaConTDC(null);
			}
		}
		// The CURP is limited to 18 characters and the RFC to 13. Longer trimmed input is cut to
		// that length rather than rejected, and the content is not checked.
		if (obj.getCurp() != null) {
			if (obj.getCurp().trim().length() > 18) {
				obj.setCurp(obj.getCurp().trim().substring(0, 18));
			}
			if (obj.getCurp().trim().length() == 0) {
				obj.setCurp(null);
			}
		}
		if (obj.getCveEmpleado() != null) {
			if (obj.getCveEmpleado().trim().length() > 15) {
				obj.setCveEmpleado(obj.getCveEmpleado().trim().substring(0, 15));
			}
			if (obj.getCveEmpleado().trim().length() == 0) {
				obj.setCveEmpleado(null);
			}
		}
		if (obj.getCveIfe() != null) {
			if (obj.getCveIfe().trim().length() > 20) {
				obj.setCveIfe(obj.getCveIfe().trim().substring(0, 20));
			}
			if (obj.getCveIfe().trim().length() == 0) {
				obj.setCveIfe(null);
			}
		}
		// The salary-base and currency keys keep at most 2 characters of the trimmed text.
		if (obj.getCveSalarioBase() != null) {
			if (obj.getCveSalarioBase().trim().length() > 2) {
				obj.setCveSalarioBase(obj.getCveSalarioBase().trim()
						.substring(0, 2));
			}
			if (obj.getCveSalarioBase().trim().length() == 0) {
				obj.setCveSalarioBase(null);
			}
		}
		if (obj.getCveUnidadMonetaria() != null) {
			if (obj.getCveUnidadMonetaria().trim().length() > 2) {
				obj.setCveUnidadMonetaria(obj.getCveUnidadMonetaria().trim()
						.substring(0, 2));
			}
			if (obj.getCveUnidadMonetaria().trim().length() == 0) {
				obj.setCveUnidadMonetaria(null);
			}
		}
		if (obj.getDelegMunic() != null) {
			if (obj.getDelegMunic().trim().length() > 40) {
				obj.setDelegMunic(obj.getDelegMunic().trim().substring(0, 40));
			}
			if (obj.getDelegMunic().trim().length() == 0) {
				obj.setDelegMunic(null);
			}
		}
		if (obj.getDelegMunicEmp() != null) {
			if (obj.getDelegMunicEmp().trim().length() > 40) {
				obj.setDelegMunicEmp(obj.getDelegMunicEmp().trim()
						.substring(0, 40));
			}
			if (obj.getDelegMunicEmp().trim().length() == 0) {
				obj.setDelegMunicEmp(null);
			}
		}
		if (obj.getDireccion() != null) {
			if (obj.getDireccion().trim().length() > 80) {
				obj.setDireccion(obj.getDireccion().trim().substring(0, 80));
			}
			if (obj.getDireccion().trim().length() == 0) {
				obj.setDireccion(null);
			}
		}
		if (obj.getDireccionEmp() != null) {
			if (obj.getDireccionEmp().trim().length() > 80) {
				obj.setDireccionEmp(obj.getDireccionEmp().trim()
						.substring(0, 80));
			}
			if (obj.getDireccionEmp().trim().length() == 0) {
				obj.setDireccionEmp(null);
			}
		}
		// The dependents' ages are kept as one text of at most 30 characters. They are not split
		// into separate ages or checked.
		if (obj.getEdadDependientes() != null) {
			if (obj.getEdadDependientes().trim().length() > 30) {
				obj.setEdadDependientes(obj.getEdadDependientes().trim()
						.substring(0, 30));
			}
			if (obj.getEdadDependientes().trim().length() == 0) {
				obj.setEdadDependientes(null);
			}
		}
		if (obj.getEdoCivil() != null) {
			if (obj.getEdoCivil().trim().length() > 1) {
				obj.setEdoCivil(obj.getEdoCivil().trim().substring(0, 1));
			}
			if (obj.getEdoCivil().trim().length() == 0) {
				obj.setEdoCivil(null);
			}
		}
		if (obj.getEstado() != null) {
			if (obj.getEstado().trim().length() > 4) {
				obj.setEstado(obj.getEstado().trim().substring(0, 4));
			}
			if (obj.getEstado().trim().length() == 0) {
				obj.setEstado(null);
			}
		}
		if (obj.getEstadoEmp() != null) {
			if (obj.getEstadoEmp().trim().length() > 4) {
				obj.setEstadoEmp(obj.getEstadoEmp().trim().substring(0, 4));
			}
			if (obj.getEstadoEmp().trim().length() == 0) {
				obj.setEstadoEmp(null);
			}
		}
		if (obj.getIndicadorDomicilio() != null) {
			if (obj.getIndicadorDomicilio().trim().length() > 1) {
				obj.setIndicadorDomicilio(obj.getIndicadorDomicilio().trim()
						.substring(0, 1));
			}
			if (obj.getIndicadorDomicilio().trim().length() == 0) {
				obj.setIndicadorDomicilio(null);
			}
		}
		if (obj.getModoVerificacion() != null) {
			if (obj.getModoVerificacion().trim().length() > 1) {
				obj.setModoVerificacion(obj.getModoVerificacion().trim()
						.substring(0, 1));
			}
			if (obj.getModoVerificacion().trim().length() == 0) {
				obj.setModoVerificacion(null);
			}
		}
		if (obj.getNac() != null) {
			if (obj.getNac().trim().length() > 2) {
				obj.setNac(obj.getNac().trim().substring(0, 2));
			}
			if (obj.getNac().trim().length() == 0) {
				obj.setNac(null);
			}
		}
		// A blank company name is replaced with "NO PROPORCIONADO" instead of being cleared,
		// unlike every other text field here. The placeholder has 16 characters, so it stays
		// within the 40 limit. A null name is left null.
		if (obj.getNombreEmpresa() != null) {
			if (obj.getNombreEmpresa().trim().length() > 40) {
				obj.setNombreEmpresa(obj.getNombreEmpresa().trim()
						.substring(0, 40));
			}
			if (obj.getNombreEmpresa().trim().length() == 0) {
				obj.setNombreEmpresa("NO PROPORCIONADO");
			}
		}
		if (obj.getNumCedula() != null) {
			if (obj.getNumCedula().trim().length() > 20) {
				obj.setNumCedula(obj.getNumCedula().trim().substring(0, 20));
			}
			if (obj.getNumCedula().trim().length() == 0) {
				obj.setNumCedula(null);
			}
		}
		if (obj.getNumeroLicencia() != null) {
			if (obj.getNumeroLicencia().trim().length() > 20) {
				obj.setNumeroLicencia(obj.getNumeroLicencia().trim()
						.substring(0, 20));
			}
			if (obj.getNumeroLicencia().trim().length() == 0) {
				obj.setNumeroLicencia(null);
			}
		}
		if (obj.getNumExtension() != null) {
			if (obj.getNumExtension().trim().length() > 8) {
				obj.setNumExtension(obj.getNumExtension().trim()
						.substring(0, 8));
			}
			if (obj.getNumExtension().trim().length() == 0) {
				obj.setNumExtension(null);
			}
		}
		if (obj.getNumExtensionEmp() != null) {
			if (obj.getNumExtensionEmp().trim().length() > 8) {
				obj.setNumExtensionEmp(obj.getNumExtensionEmp().trim()
						.substring(0, 8));
			}
			if (obj.getNumExtensionEmp().trim().length() == 0) {
				obj.setNumExtensionEmp(null);
			}
		}
		if (obj.getNumFax() != null) {
			if (obj.getNumFax().trim().length() > 11) {
				obj.setNumFax(obj.getNumFax().trim().substring(0, 11));
			}
			if (obj.getNumFax().trim().length() == 0) {
				obj.setNumFax(null);
			}
		}
		if (obj.getNumFaxEmp() != null) {
			if (obj.getNumFaxEmp().trim().length() > 11) {
				obj.setNumFaxEmp(obj.getNumFaxEmp().trim().substring(0, 11));
			}
			if (obj.getNumFaxEmp().trim().length() == 0) {
				obj.setNumFaxEmp(null);
			}
		}
		// Phone and fax numbers keep at most 11 characters of the trimmed text. Digits and other
		// characters are treated alike, so separators count toward the limit.
		if (obj.getNumTelefono() != null) {
			if (obj.getNumTelefono().trim().length() > 11) {
				obj.setNumTelefono(obj.getNumTelefono().trim().substring(0, 11));
			}
			if (obj.getNumTelefono().trim().length() == 0) {
				obj.setNumTelefono(null);
			}
		}
		if (obj.getNumTelefonoEmp() != null) {
			if (obj.getNumTelefonoEmp().trim().length() > 11) {
				obj.setNumTelefonoEmp(obj.getNumTelefonoEmp().trim()
						.substring(0, 11));
			}
			if (obj.getNumTelefonoEmp().trim().length() == 0) {
				obj.setNumTelefonoEmp(null);
			}
		}
		if (obj.getOtroPais() != null) {
			if (obj.getOtroPais().trim().length() > 2) {
				obj.setOtroPais(obj.getOtroPais().trim().substring(0, 2));
			}
			if (obj.getOtroPais().trim().length() == 0) {
				obj.setOtroPais(null);
			}
		}
		if (obj.getPrefijo() != null) {
			if (obj.getPrefijo().trim().length() > 4) {
				obj.setPrefijo(obj.getPrefijo().trim().substring(0, 4));
			}
			if (obj.getPrefijo().trim().length() == 0) {
				obj.setPrefijo(null);
			}
		}
		if (obj.getPrimerNombre() != null) {
			if (obj.getPrimerNombre().trim().length() > 26) {
				obj.setPrimerNombre(obj.getPrimerNombre().trim()
						.substring(0, 26));
			}
			if (obj.getPrimerNombre().trim().length() == 0) {
				obj.setPrimerNombre(null);
			}
		}
		if (obj.getPuesto() != null) {
			if (obj.getPuesto().trim().length() > 30) {
				obj.setPuesto(obj.getPuesto().trim().substring(0, 30));
			}
			if (obj.getPuesto().trim().length() == 0) {
				obj.setPuesto(null);
			}
		}
		if (obj.getRefOperador() != null) {
			if (obj.getRefOperador().trim().length() > 25) {
				obj.setRefOperador(obj.getRefOperador().trim().substring(0, 25));
			}
			if (obj.getRefOperador().trim().length() == 0) {
				obj.setRefOperador(null);
			}
		}
		if (obj.getResidencia() != null) {
			if (obj.getResidencia().trim().length() > 1) {
				obj.setResidencia(obj.getResidencia().trim().substring(0, 1));
			}
			if (obj.getResidencia().trim().length() == 0) {
				obj.setResidencia(null);
			}
		}
		if (obj.getRfc() != null) {
			if (obj.getRfc().trim().length() > 13) {
				obj.setRfc(obj.getRfc().trim().substring(0, 13));
			}
			if (obj.getRfc().trim().length() == 0) {
				obj.setRfc(null);
			}
		}
		if (obj.getSegundoNombre() != null) {
			if (obj.getSegundoNombre().trim().length() > 26) {
				obj.setSegundoNombre(obj.getSegundoNombre().trim()
						.substring(0, 26));
			}
			if (obj.getSegundoNombre().trim().length() == 0) {
				obj.setSegundoNombre(null);
			}
		}
		if (obj.getSexo() != null) {
			if (obj.getSexo().trim().length() > 1) {
				obj.setSexo(obj.getSexo().trim().substring(0, 1));
			}
			if (obj.getSexo().trim().length() == 0) {
				obj.setSexo(null);
			}
		}
		if (obj.getSufijo() != null) {
			if (obj.getSufijo().trim().length() > 4) {
				obj.setSufijo(obj.getSufijo().trim().substring(0, 4));
			}
			if (obj.getSufijo().trim().length() == 0) {
				obj.setSufijo(null);
			}
		}
		if (obj.getTipoDomicilio() != null) {
			if (obj.getTipoDomicilio().trim().length() > 1) {
				obj.setTipoDomicilio(obj.getTipoDomicilio().trim()
						.substring(0, 1));
			}
			if (obj.getTipoDomicilio().trim().length() == 0) {
				obj.setTipoDomicilio(null);
			}
		}
		if (obj.getTipoSalida() != null) {
			if (obj.getTipoSalida().trim().length() > 1) {
				obj.setTipoSalida(obj.getTipoSalida().trim().substring(0, 1));
			}
			if (obj.getTipoSalida().trim().length() == 0) {
				obj.setTipoSalida(null);
			}
		}
		// Dates get no length handling. A non-null date is cleared only when fechaDummy returns
		// true for it, and is otherwise kept unchanged.
		if (obj.getFechaActEmp() != null) {
			if (fechaDummy(obj.getFechaActEmp())) {
				obj.setFechaActEmp(null);
			}
		}
		if (obj.getFechaActual() != null) {
			if (fechaDummy(obj.getFechaActual())) {
				obj.setFechaActual(null);
			}
		}
		if (obj.getFechaAlta() != null) {
			if (fechaDummy(obj.getFechaAlta())) {
				obj.setFechaAlta(null);
			}
		}
		if (obj.getFechaAltaEmp() != null) {
			if (fechaDummy(obj.getFechaAltaEmp())) {
				obj.setFechaAltaEmp(null);
			}
		}
		if (obj.getFechaBaja() != null) {
			if (fechaDummy(obj.getFechaBaja())) {
				obj.setFechaBaja(null);
			}
		}
		if (obj.getFechaContratacion() != null) {
			if (fechaDummy(obj.getFechaContratacion())) {
				obj.setFechaContratacion(null);
			}
		}
		if (obj.getFechaDefuncion() != null) {
			if (fechaDummy(obj.getFechaDefuncion())) {
				obj.setFechaDefuncion(null);
			}
		}
		if (obj.getFechaEjecucion() != null) {
			if (fechaDummy(obj.getFechaEjecucion())) {
				obj.setFechaEjecucion(null);
			}
		}
		if (obj.getFechaNac() != null) {
			if (fechaDummy(obj.getFechaNac())) {
				obj.setFechaNac(null);
			}
		}
		if (obj.getFechaProcCte() != null) {
			if (fechaDummy(obj.getFechaProcCte())) {
				obj.setFechaProcCte(null);
			}
		}
		if (obj.getFechaProcCteDom() != null) {
			if (fechaDummy(obj.getFechaProcCteDom())) {
				obj.setFechaProcCteDom(null);
			}
		}
		if (obj.getFechaProcCteEmp() != null) {
			if (fechaDummy(obj.getFechaProcCteEmp())) {
				obj.setFechaProcCteEmp(null);
			}
		}
		if (obj.getFechaRecepcionDatosDep() != null) {
			if (fechaDummy(obj.getFechaRecepcionDatosDep())) {
				obj.setFechaRecepcionDatosDep(null);
			}
		}
		if (obj.getFechaRegistro() != null) {
			if (fechaDummy(obj.getFechaRegistro())) {
				obj.setFechaRegistro(null);
			}
		}
		if (obj.getFechaRegistroEmp() != null) {
			if (fechaDummy(obj.getFechaRegistroEmp())) {
				obj.setFechaRegistroEmp(null);
			}
		}
		if (obj.getFechaReporteDireccion() != null) {
			if (fechaDummy(obj.getFechaReporteDireccion())) {
				obj.setFechaReporteDireccion(null);
			}
		}
		if (obj.getFechaReporteDomicilio() != null) {
			if (fechaDummy(obj.getFechaReporteDomicilio())) {
				obj.setFechaReporteDomicilio(null);
			}
		}
		if (obj.getFechaResidencia() != null) {
			if (fechaDummy(obj.getFechaResidencia())) {
				obj.setFechaResidencia(null);
			}
		}
		if (obj.getFechaRespuesta() != null) {
			if (fechaDummy(obj.getFechaRespuesta())) {
				obj.setFechaRespuesta(null);
			}
		}
		if (obj.getFechaUltDia() != null) {
			if (fechaDummy(obj.getFechaUltDia())) {
				obj.setFechaUltDia(null);
			}
		}
		if (obj.getFechaVerif() != null) {
			if (fechaDummy(obj.getFechaVerif())) {
				obj.setFechaVerif(null);
			}
		}
		if (obj.getFechaVerifEmp() != null) {
			if (fechaDummy(obj.getFechaVerifEmp())) {
				obj.setFechaVerifEmp(null);
			}
		}
		// The request is changed in place and the same instance is returned. It is typed as
		// Object, so callers must cast it back to SolicitudVO to use its getters.
		return obj;
	}

}
