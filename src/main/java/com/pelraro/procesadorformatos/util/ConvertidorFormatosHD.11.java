package com.pelraro.procesadorformatos.util;

import com.pelraro.procesadorformatos.comunes.Util;
import com.pelraro.procesadorformatos.vo.ConsultaEfectuadaVO;
import com.pelraro.procesadorformatos.vo.CuentaVO;
import com.pelraro.procesadorformatos.vo.EncabezadoVO;
import com.pelraro.procesadorformatos.vo.ResumenVO;
import com.pelraro.procesadorformatos.vo.SolicitudVO;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Builds the XML response sections for the person, address, employment and authentication data.
 */
public class ConvertidorFormatosHD {
	private static Logger logger = Logger.getLogger( "formatos.ConvertidorFormatos.class" );
	private int tipoProd = 0;

	/**
	 *
	 * Obtiene el XML en formato SB
	 * @param encabezadoVO
	 * @param solicitudVO
	 * @param cuentaVO
	 * @param resumenVO
	 * @param consultaEfectuadaVO
	 * @return StringBuffer
	 */
	public StringBuffer respuestaXML( EncabezadoVO encabezadoVO, SolicitudVO solicitudVO [ ],
			CuentaVO cuentaVO [ ], ResumenVO resumenVO, ConsultaEfectuadaVO consultaEfectuadaVO[ ], boolean encontrado, int iTipoProd ) {
		StringBuffer sb = null;
		// The product type is kept on the instance because later checks in this call read the
		// field instead of the parameter.
		this.tipoProd = iTipoProd;
		int i, j, k, l, m;

		try {
			// Every VO is replaced by the result of preparaObjeto before any XML is built. Null
			// account and query arrays are skipped, but solicitudVO and its first entry must be
			// non-null.
			encabezadoVO = ( EncabezadoVO )preparaObjeto( encabezadoVO, true );
			for ( i = 0; i < solicitudVO.length; i++ ) {
				solicitudVO[i] = ( SolicitudVO )preparaObjeto( solicitudVO[i], true );
			}
			for ( i = 0; cuentaVO != null && i < cuentaVO.length; i++ ) {
				cuentaVO[i] = ( CuentaVO )preparaObjeto( cuentaVO[i], true );
			}
			for ( i = 0; consultaEfectuadaVO != null && i < consultaEfectuadaVO.length; i++ ) {
				consultaEfectuadaVO[i] = ( ConsultaEfectuadaVO )preparaObjeto( consultaEfectuadaVO[i], true );
			}
			resumenVO = ( ResumenVO )preparaObjeto( resumenVO, true );

			sb = new StringBuffer( );
			sb.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>" );
			sb.append( "<Respuesta xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">" );
			sb.append( "<Personas>" );
			sb.append( "<Persona>" );

			sb.append( xmlEncabezado( encabezadoVO, encontrado ) );
			// The name section always comes from the first request entry, whatever the number of
			// addresses or jobs.
			sb.append( xmlNombre( solicitudVO[0] ) );

			sb.append( "<Domicilios>" );
			// Reads at most three request entries and stops at the first one without address data.
			// If the array is shorter than the number of entries read, the access throws and the
			// outer catch empties the whole response.
			for ( i = 0; i < 3 && solicitudVO[i].getDatosDireccion(); i++ ) {
				try {
					// Each section is built in its own buffer, so a failure appends nothing for
					// that entry and the surrounding tags stay balanced. The error is logged and
					// the loop moves on.
					sb.append( xmlDireccion( solicitudVO[i] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlDireccion::e::" + e.toString( ) );
				}
			}
			sb.append( "</Domicilios>" );

			sb.append( "<Empleos>" );
			// Same rule as addresses: at most three entries, stopping at the first one without
			// employment data.
			for ( j = 0; j < 3 && solicitudVO[j].getDatosEmpleo(); j++ ) {
				try {
					sb.append( xmlEmpleo( solicitudVO[j] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlEmpleo::e::" + e.toString( ) );
				}
			}
			sb.append( "</Empleos>" );
			sb.append( "<Mensajes></Mensajes>" );

			sb.append( "<Cuentas>" );
			for ( k = 0; cuentaVO != null && k < cuentaVO.length; k++ ) {
				try {
					sb.append( xmlCuenta( cuentaVO[k] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlCuenta::e::" + e.toString( ) );
				}
			}
			sb.append( "</Cuentas>" );

			sb.append( "<ConsultasEfectuadas>" );
			for ( l = 0; consultaEfectuadaVO != null && l < consultaEfectuadaVO.length; l++ ) {
				try {
					// Each executed query is rendered together with the header.
					sb.append( xmlCEfectuada( encabezadoVO, consultaEfectuadaVO[l] ) );
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlCEfectuada::e::" + e.toString( ) );
				}
			}
			sb.append( "</ConsultasEfectuadas>" );

			sb.append( xmlDeclaracionesConsumidor( resumenVO ) );
			// Only product 3 gets an Autenticacion section, and it is placed after the consumer
			// declarations and before the scores.
			if ( this.tipoProd == 3 ) {
				/** Agregando autenticacion  */
				// <Autenticacion>
				// <NumeroAutenticacion>123456789ABC</NumeroAutenticacion>
				// <NumeroSolicitud>123456789</NumeroSolicitud>
				// <Persona>1</Persona>
				// <EstatusAutenticacion>1</EstatusAutenticacion>
				// </Autenticacion>

				// Executa rotina de AUTENTICACAO
				StringBuffer lsResultAut = new StringBuffer();
				// Authentication is built only from the first request entry, using the
				// single-request overload, which returns a complete standalone document.
				lsResultAut = respuestaXML(solicitudVO[0] ,  solicitudVO[0].isAutenticado());
				logger.info("---> AUT XML <---");
				logger.info("---> lsResultAut ant -" + lsResultAut.toString() );

				// Keeps only the text from "<Autenticacion>" up to, but not including,
				// "</Respuesta>". This drops the XML declaration and the Respuesta wrapper that
				// the nested call produces, so a single element is spliced into this document. If
				// the nested call returned an empty buffer, indexOf gives -1, substring throws,
				// and the outer catch turns the whole response into an empty buffer.
				lsResultAut = new StringBuffer( lsResultAut.substring(lsResultAut.indexOf("<Autenticacion>"),lsResultAut.indexOf("</Respuesta>") ) );
				logger.info("---> lsResultAut desp -" + lsResultAut.toString() );
				sb.append( lsResultAut );
			}

			// This condition must stay identical to the one guarding the closing tag, or the
			// Scores element is left unbalanced.
			if(    resumenVO.getScores() != null
					&& resumenVO.getScores().length != 0
					&& resumenVO.getScores(0) != null
					&& resumenVO.getScores(0).length() > 0 ) {
				sb.append( "<Scores>" );
			}

			// xmlScore receives the whole summary rather than entry m, so its output is appended
			// once for every entry of getScores(), and only when the first entry is non-blank.
			for ( m = 0; resumenVO.getScores() != null && resumenVO.getScores().length != 0 && m < resumenVO.getScores().length; m++ ) {

				try {
					if( resumenVO.getScores(0) != null && resumenVO.getScores(0).length() > 0 ) {
						sb.append( xmlScore( resumenVO, iTipoProd ) );
					}
				} catch ( Exception e ) {
					logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::xmlScore::e::"
							+ e.toString( ) );
				}
			}

			// Mirrors the opening condition above.
			if(    resumenVO.getScores() != null
					&& resumenVO.getScores().length != 0
					&& resumenVO.getScores(0) != null
					&& resumenVO.getScores(0).length() > 0 ) {
				sb.append( "</Scores>" );
			}

			// Product 50 always gets a BioResultado element. A missing bio status is written as
			// "-99" with a fixed error text instead of being omitted.
			if( this.tipoProd == Integer.parseInt("50") ) {
				sb.append( "<BioResultado>" );

				sb.append( "<BioResultNum>" );
				sb.append( resumenVO.getBioStatusVO() == null ? "-99" : resumenVO.getBioStatusVO().getResultNum() );
				sb.append( "</BioResultNum>" );

				sb.append( "<BioResultDesc>" );
				sb.append( resumenVO.getBioStatusVO() == null ? "ERROR EN LA VALIDACION BIOMETRICA" : resumenVO.getBioStatusVO().getResultDesc() );
				sb.append( "</BioResultDesc>" );

				sb.append( "</BioResultado>" );
			}

			sb.append( "</Persona>" );
			sb.append( "</Personas>" );
			sb.append( "</Respuesta>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::respuestaXML::e::" + e.toString( ) );
			e.printStackTrace();
			sb = new StringBuffer( );
		}
		return sb;
	}

	/**
	 * Respuesta XML para Autenticacion
	 * @param solicitudVO
	 * @param autenticado
	 * @return
	 */
	public StringBuffer respuestaXML( SolicitudVO solicitudVO, boolean autenticado ) {
		StringBuffer sb = null;
		int prodRequerido = 0;

		try {
			solicitudVO = ( SolicitudVO )preparaObjeto( solicitudVO, true );

			sb = new StringBuffer( );
			sb.append( "<?xml version=\"1.0\" encoding = \"ISO-8859-1\"?>" );
			sb.append( "<Respuesta xmlns:xsi=\"http://w3.org/2001/XMLShema-instance\" xsi:noNamespaceSchemaLocation=\"/Respuesta.xsd\">" );

			sb.append( "<Autenticacion>" );
			// Here null values drop the element entirely, while the main response writes empty
			// elements instead.
			if( solicitudVO.getNumAutenticacion() != null ) {
				sb.append( "<NumeroAutenticacion>" );
				sb.append( solicitudVO.getNumAutenticacion() );
				sb.append( "</NumeroAutenticacion>" );
			}
			if( solicitudVO.getNumSolicitud() != null ) {
				sb.append( "<NumeroSolicitud>" );
				sb.append( solicitudVO.getNumSolicitud() );
				sb.append( "</NumeroSolicitud>" );
			}
			prodRequerido = solicitudVO.getProdRequerido();
			// Persona is written only when product 2 is requested; a missing key is written as
			// "0".
			if ( prodRequerido == 2 ) {
				sb.append( "<Persona>" );
				if( solicitudVO.getCvePersona() != null ) {
					sb.append( solicitudVO.getCvePersona() );
				} else {
					sb.append( "0" );
				}
				sb.append( "</Persona>" );
			}
			// The status is written as 1 when authenticated and 0 otherwise.
			if( autenticado ) {
				sb.append( "<EstatusAutenticacion>" );
				sb.append( "1" );
				sb.append( "</EstatusAutenticacion>" );
			} else {
				sb.append( "<EstatusAutenticacion>" );
				sb.append( "0" );
				sb.append( "</EstatusAutenticacion>" );
			}
			sb.append( "</Autenticacion>" );
			sb.append( "</Respuesta>" );
		} catch( Exception e ) {
			e.printStackTrace( );
			logger.error( "ConvertidorFormatosHD::respuestaXML::e::" + e.toString( ) );
			sb = new StringBuffer( );
		}

		return sb;
	}

	/**
	 * Genera seccion Encabezado de XML
	 * @param encabezadoVO
	 * @return
	 */
	private StringBuffer xmlEncabezado( EncabezadoVO encabezadoVO, boolean encontrado ) throws Exception {
		StringBuffer sb = null;

		sb = new StringBuffer( );
		sb.append( "<Encabezado>" );
		try {
			sb.append( "<FolioConsultaOtorgante>" );
			if ( encabezadoVO.getNumeroReferencia() != null ) {
				sb.append( encabezadoVO.getNumeroReferencia() );
			}
			sb.append( "</FolioConsultaOtorgante>" );

			// AGREGA CLAVE DE OTORGANTE EN RESPUESTA
			sb.append( "<ClaveOtorgante>" );
			if ( encabezadoVO.getClaveOtorganteXML() != null ) {
				sb.append( encabezadoVO.getClaveOtorganteXML() );
			}
			sb.append( "</ClaveOtorgante>" );

			sb.append( "<ExpedienteEncontrado>" );
			// The found flag is written as 1 or 0; null header values become empty elements.
			if ( encontrado ) {
				sb.append( "1" );
			} else {
				sb.append( "0" );
			}
			sb.append( "</ExpedienteEncontrado>" );
			sb.append( "<FolioConsulta>" );
			if ( encabezadoVO.getConFolio() != null ) {
				sb.append( encabezadoVO.getConFolio() );
			}
			sb.append( "</FolioConsulta>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlEncabezado::e::" + e.toString( ) );
			// Rethrown so the caller's outer catch discards the whole response.
			throw e;
		}

		sb.append( "</Encabezado>" );
		return sb;
	}

	/**
	 * Genera seccion Nombre de XML
	 * @param solicitudVO
	 * @return
	 * @throws Exception
	 */
	private StringBuffer xmlNombre( SolicitudVO solicitudVO ) throws Exception {
		StringBuffer sb = null;
		String aux = null;

		sb = new StringBuffer( );
		sb.append( "<Nombre>" );
		try {
			sb.append( "<ApellidoPaterno>" );
			if ( solicitudVO.getApellPaterno() != null ) {
				sb.append( solicitudVO.getApellPaterno() );
			}
			sb.append( "</ApellidoPaterno>" );
			sb.append( "<ApellidoMaterno>" );
			if ( solicitudVO.getApellMaterno() != null ) {
				sb.append( solicitudVO.getApellMaterno() );
			}
			sb.append( "</ApellidoMaterno>" );
			sb.append( "<ApellidoAdicional>" );
			if ( solicitudVO.getApellAdicional() != null ) {
				sb.append( solicitudVO.getApellAdicional() );
			}
			sb.append( "</ApellidoAdicional>" );
			sb.append( "<Nombres>" );
			sb.append( solicitudVO.getPrimerNombre() );
			// The second name is joined to the first with a single space inside one Nombres
			// element.
			if ( solicitudVO.getSegundoNombre() != null ) {
				sb.append( " " );
				sb.append( solicitudVO.getSegundoNombre() );
			}
			sb.append( "</Nombres>" );
			sb.append( "<FechaNacimiento>" );
			if ( solicitudVO.getFechaNac() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaNac() );
				sb.append( aux );
			}
			sb.append( "</FechaNacimiento>" );
			sb.append( "<RFC>" );
			if ( solicitudVO.getRfc() != null ) {
				sb.append( solicitudVO.getRfc() );
			}
			sb.append( "</RFC>" );
			sb.append( "<CURP>" );
			// A CURP that is blank after trimming produces an empty element.
			if ( solicitudVO.getCurp() != null && solicitudVO.getCurp().trim().length() > 0 ) {
				sb.append( solicitudVO.getCurp().trim() );
			}
			sb.append( "</CURP>" );
			sb.append( "<Nacionalidad>" );
			if ( solicitudVO.getNac() != null ) {
				sb.append( solicitudVO.getNac().toString() );
			}
			sb.append( "</Nacionalidad>" );
			sb.append( "<Residencia>" );
			// Only residence codes 1 to 5 are written; any other value leaves the element empty.
			if ( solicitudVO.getCveRes() > 0 && solicitudVO.getCveRes() <= 5 ) {
				sb.append( solicitudVO.getCveRes() );
			}
			sb.append( "</Residencia>" );
			sb.append( "<EstadoCivil>" );
			if ( solicitudVO.getEdoCivil() != null ) {
				sb.append( solicitudVO.getEdoCivil().toString() );
			}
			sb.append( "</EstadoCivil>" );
			sb.append( "<Sexo>" );
			if ( solicitudVO.getSexo() != null ) {
				sb.append( solicitudVO.getSexo().toString() );
			}
			sb.append( "</Sexo>" );
			sb.append( "<ClaveElectorIFE>" );
			if ( solicitudVO.getCveIfe() != null ) {
				sb.append( solicitudVO.getCveIfe() );
			}
			sb.append( "</ClaveElectorIFE>" );
			sb.append( "<NumeroDependientes>" );
			// The built string is never null, so the dependant count is always written.
			aux = ( new StringBuilder() ).append( solicitudVO.getNumDependientes()).toString();
			if ( aux != null ) {
				sb.append( solicitudVO.getNumDependientes() );
			}
			sb.append( "</NumeroDependientes>" );
			sb.append( "<FechaDefuncion>" );
			if ( solicitudVO.getFechaDefuncion() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaDefuncion() );
				sb.append( aux );
			}
			sb.append( "</FechaDefuncion>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlNombre::e::" + e.toString( ) );
			throw e;
		}
		sb.append( "</Nombre>" );
		return sb;
	}

	/**
	 * Genera seccion Domicilio de XML
	 * @param solicitudVO
	 * @return
	 * @throws Exception
	 */
	private StringBuffer xmlDireccion( SolicitudVO solicitudVO ) throws Exception {
		StringBuffer sb = null;

		sb = new StringBuffer( );
		sb.append( "<Domicilio>" );
		try {
			sb.append( "<Direccion>" );
			if ( solicitudVO.getDireccion() != null ) {
				sb.append( solicitudVO.getDireccion() );
			}
			sb.append( "</Direccion>" );
			sb.append( "<ColoniaPoblacion>" );
			if ( solicitudVO.getColonia() != null ) {
				sb.append( solicitudVO.getColonia() );
			}
			sb.append( "</ColoniaPoblacion>" );
			sb.append( "<DelegacionMunicipio>" );
			if ( solicitudVO.getDelegMunic() != null ) {
				sb.append( solicitudVO.getDelegMunic() );
			}
			sb.append( "</DelegacionMunicipio>" );
			sb.append( "<Ciudad>" );
			if ( solicitudVO.getCiudad() != null ) {
				sb.append( solicitudVO.getCiudad() );
			}
			sb.append( "</Ciudad>" );
			sb.append( "<Estado>" );
			if ( solicitudVO.getEstado() != null ) {
				sb.append( solicitudVO.getEstado().toString() );
			}
			sb.append( "</Estado>" );
			sb.append( "<CP>" );
			// Only a postal code of exactly five characters is written; any other length leaves CP
			// empty.
			if ( solicitudVO.getCodigo() != null && solicitudVO.getCodigo().length() == 5 ) {
				sb.append( solicitudVO.getCodigo() );
			}
			sb.append( "</CP>" );
			sb.append( "<FechaResidencia>" );
			// Falls back to the address report date, which is also written again as
			// FechaRegistroDomicilio below.
			if ( solicitudVO.getFechaResidencia() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaResidencia() );
				sb.append( aux );
			} else if ( solicitudVO.getFechaReporteDomicilio() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaReporteDomicilio() );
				sb.append( aux );
			}
			sb.append( "</FechaResidencia>" );
			sb.append( "<NumeroTelefono>" );
			if ( solicitudVO.getNumTelefono() != null ) {
				sb.append( solicitudVO.getNumTelefono() );
			}
			sb.append( "</NumeroTelefono>" );
			sb.append( "<TipoDomicilio>" );
			if ( solicitudVO.getTipoDomicilio() != null ) {
				sb.append( solicitudVO.getTipoDomicilio().toString() );
			}
			sb.append( "</TipoDomicilio>" );
			sb.append( "<TipoAsentamiento>" );
			if ( solicitudVO.getTipoAsent() != null ) {
				sb.append( solicitudVO.getTipoAsent().toString() );
			}
			sb.append( "</TipoAsentamiento>" );
			sb.append( "<FechaRegistroDomicilio>" );
			if ( solicitudVO.getFechaReporteDomicilio() != null ) {
				String aux = Util.sConvierteFecha( solicitudVO.getFechaReporteDomicilio() );
				sb.append( aux );
			}
			sb.append( "</FechaRegistroDomicilio>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlDireccion::e::" + e.toString( ) );
			throw e;
		}
		sb.append( "</Domicilio>" );
		return sb;
	}

	/**
	 * Genera seccion Empleo de XML
	 * @param solicitudVO
	 * @return
	 */
	private StringBuffer xmlEmpleo( SolicitudVO solicitudVO ) {
		StringBuffer sb = null;
		String aux = null;
		// A null or blank company name becomes this placeholder and still counts as data once any
		// other listed field is present.
		String patronEmpresa = "NO PROPORCIONADO";
		try {
			if ( solicitudVO.getNombreEmpresa() != null ) {
				if( solicitudVO.getNombreEmpresa().trim().length() == 0 ) {
					patronEmpresa = "NO PROPORCIONADO";
				} else {
					patronEmpresa = solicitudVO.getNombreEmpresa();
				}
			} else {
				patronEmpresa = "NO PROPORCIONADO";
			}
			// With all of these null the job produces no Empleo element at all. Extension, fax and
			// verification date are not in the list, so those fields alone never produce one.
			if ( solicitudVO.getDireccionEmp() == null && solicitudVO.getColoniaEmp() == null
					&& solicitudVO.getDelegMunicEmp() == null && solicitudVO.getCiudadEmp() == null
					&& solicitudVO.getEstadoEmp() == null && solicitudVO.getCodigoEmp() == null
					&& solicitudVO.getNumTelefonoEmp() == null && solicitudVO.getPuesto() == null
					&& solicitudVO.getFechaContratacion() == null && solicitudVO.getCveUnidadMonetaria() == null
					&& solicitudVO.getSueldo() == null && solicitudVO.getCveSalarioBase() == null
					&& solicitudVO.getCveEmpleado() == null && solicitudVO.getFechaUltDia() == null
					&& solicitudVO.getNombreEmpresa() == null ) {
				return ( new StringBuffer( ) );
			}

			sb = new StringBuffer( );
			sb.append( "<Empleo>" );
			sb.append( "<NombreEmpresa>" );
			// Names longer than 40 characters leave NombreEmpresa empty rather than being cut.
			if( patronEmpresa.length() > 0 && patronEmpresa.length() <= 40 ) {
				sb.append( patronEmpresa );
			}
			sb.append( "</NombreEmpresa>" );
			sb.append( "<Direccion>" );
			if ( solicitudVO.getDireccionEmp() != null ) {
				aux = solicitudVO.getDireccionEmp();
				sb.append( aux );
			}
			sb.append( "</Direccion>" );
			sb.append( "<ColoniaPoblacion>" );
			if ( solicitudVO.getColoniaEmp() != null ) {
				sb.append( solicitudVO.getColoniaEmp() );
			}
			sb.append( "</ColoniaPoblacion>" );
			sb.append( "<DelegacionMunicipio>" );
			if ( solicitudVO.getDelegMunicEmp() != null ) {
				sb.append( solicitudVO.getDelegMunicEmp() );
			}
			sb.append( "</DelegacionMunicipio>" );
			sb.append( "<Ciudad>" );
			if ( solicitudVO.getCiudadEmp() != null ) {
				sb.append( solicitudVO.getCiudadEmp() );
			}
			sb.append( "</Ciudad>" );
			sb.append( "<Estado>" );
			if ( solicitudVO.getEstadoEmp() != null ) {
				sb.append( solicitudVO.getEstadoEmp().toString() );
			}
			sb.append( "</Estado>" );
			sb.append( "<CP>" );
			if ( solicitudVO.getCodigoEmp() != null && solicitudVO.getCodigoEmp().length() == 5 ) {
				sb.append( solicitudVO.getCodigoEmp() );
			}
			sb.append( "</CP>" );
			sb.append( "<NumeroTelefono>" );
			if ( solicitudVO.getNumTelefonoEmp() != null ) {
				sb.append( solicitudVO.getNumTelefonoEmp() );
			}
			sb.append( "</NumeroTelefono>" );
			sb.append( "<Extension>" );
			if ( solicitudVO.getNumExtensionEmp() != null ) {
				sb.append( solicitudVO.getNumExtensionEmp() );
			}
			sb.append( "</Extension>" );
			sb.append( "<Fax>" );
			if ( solicitudVO.getNumFaxEmp() != null ) {
				sb.append( solicitudVO.getNumFaxEmp() );
			}
			sb.append( "</Fax>" );
			sb.append( "<Puesto>" );
			if ( solicitudVO.getPuesto() != null ) {
				sb.append( solicitudVO.getPuesto() );
			}
			sb.append( "</Puesto>" );
			sb.append( "<FechaContratacion>" );
			if ( solicitudVO.getFechaContratacion() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaContratacion() );
				sb.append( aux );
			}
			sb.append( "</FechaContratacion>" );
			sb.append( "<ClaveMoneda>" );
			if ( solicitudVO.getCveUnidadMonetaria() != null ) {
				sb.append( solicitudVO.getCveUnidadMonetaria().toString() );
			}
			sb.append( "</ClaveMoneda>" );
			sb.append( "<SalarioMensual>" );
			if ( solicitudVO.getSueldo() != null ) {
				sb.append( solicitudVO.getSueldo() );
			}
			sb.append( "</SalarioMensual>" );
			sb.append( "<FechaUltimoDiaEmpleo>" );
			if ( solicitudVO.getFechaUltDia() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaUltDia() );
				sb.append( aux );
			}
			sb.append( "</FechaUltimoDiaEmpleo>" );
			sb.append( "<FechaVerificacionEmpleo>" );
			if ( solicitudVO.getFechaVerifEmp() != null ) {
				aux = Util.sConvierteFecha( solicitudVO.getFechaVerifEmp() );
				sb.append( aux );
			}
			sb.append( "</FechaVerificacionEmpleo>" );
		} catch ( Exception e ) {
			logger.error( ( new Date( ) ).toString( ) + "ConvertidorFormatosHD::xmlEmpleo::e::" + e.toString( ) );
			return ( new StringBuffer( ) );
		}
		sb.append( "</Empleo>" );
		return sb;
	}

}
